package windowsetup;

import android.view.Window;

// Stand-in for the window setup of androidx.activity's edge-to-edge. It holds only the member this
// project calls: configure, which (API 29+) drops the navigation bar's contrast scrim.
public final class WindowSetup {
    private WindowSetup() {
    }

    public static void configure(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
