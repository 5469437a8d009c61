package androidx.activity;

import android.view.View;
import android.view.Window;

// Stand-in for androidx.activity's edge-to-edge setup on API 29 (R8 name v_2). Beyond u_2 it tints
// the bars with the scrims the system's contrast allows and turns the status bar's contrast off.
public class v_2 extends u_2 {
    @Override
    public void a(m0_2 statusBarStyle, m0_2 navigationBarStyle, Window window, View view, boolean statusBarDark,
            boolean navigationBarDark) {
        super.a(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
        window.setStatusBarColor(statusBarStyle.scrimWithEnforcedContrast(statusBarDark));
        window.setNavigationBarColor(navigationBarStyle.scrimWithEnforcedContrast(navigationBarDark));
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);
    }
}
