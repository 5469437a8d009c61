package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

// Stand-in for androidx.activity's dark-mode tests of a bar style, SystemBarStyle's detectDarkMode
// lambdas. It holds only the members this project calls: AUTO (auto's default, dark at night),
// LIGHT (light's, never dark) and isDark, which invoke runs.
public final class DetectDarkMode implements Function1<Resources, Boolean> {
    public static final DetectDarkMode AUTO = new DetectDarkMode(true);
    public static final DetectDarkMode LIGHT = new DetectDarkMode(false);
    private final boolean atNight;

    private DetectDarkMode(boolean atNight) {
        this.atNight = atNight;
    }

    public Boolean isDark(Resources resources) {
        return atNight && (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public Boolean invoke(Resources resources) {
        return isDark(resources);
    }
}
