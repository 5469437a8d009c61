package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

// Stand-in for androidx.activity's dark-mode tests of a bar style (R8 name l0_2). It holds only
// the members this project calls: c (dark at night), d (never dark) and g, which invoke runs.
public final class l0_2 implements Function1<Resources, Boolean> {
    public static final l0_2 c = new l0_2(true);
    public static final l0_2 d = new l0_2(false);
    private final boolean atNight;

    private l0_2(boolean atNight) {
        this.atNight = atNight;
    }

    public Boolean g(Resources resources) {
        return atNight && (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public Boolean invoke(Resources resources) {
        return g(resources);
    }
}
