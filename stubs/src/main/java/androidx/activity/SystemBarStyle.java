package androidx.activity;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

// Stand-in for androidx.activity's SystemBarStyle. It holds only what this project uses: the two
// scrims and the mode (1 light, 0 auto), which the edge-to-edge setup (EdgeToEdgeBase) reads.
public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;

    /**
     * Unlike androidx, detectDarkMode is ignored.
     */
    public SystemBarStyle(int lightScrim, int darkScrim, int nightMode, Function1<Resources, Boolean> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
    }

    public int getScrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }

    // From API 29 the system keeps an auto bar readable, so it gets no scrim of its own.
    public int getScrimWithEnforcedContrast(boolean dark) {
        return nightMode == 0 ? 0 : getScrim(dark);
    }
}
