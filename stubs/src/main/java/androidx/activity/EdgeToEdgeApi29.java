package androidx.activity;

import android.view.View;
import android.view.Window;

// Stand-in for androidx.activity's edge-to-edge setup on API 29, EdgeToEdgeApi29. Beyond
// EdgeToEdgeBase it tints the bars with the scrims the system's contrast allows and turns the
// status bar's contrast off.
public class EdgeToEdgeApi29 extends EdgeToEdgeBase {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDark,
            boolean navigationBarDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
        window.setStatusBarColor(statusBarStyle.getScrimWithEnforcedContrast(statusBarDark));
        window.setNavigationBarColor(navigationBarStyle.getScrimWithEnforcedContrast(navigationBarDark));
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);
    }
}
