/*
 * Waits for the system splash view to be attached to the activity's decor view, then stops
 * listening. When a SplashScreenView child is added, it has the root view compute system window
 * insets against freshly built insets and a rectangle spanning the full int range. It then clears
 * the decor view's hierarchy listener.
 */
package app.splash;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.norbeno.privacylock.ui.MainActivity;

public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final SplashScreenController controller;
    public final MainActivity activity;

    public SplashHierarchyListener(SplashScreenController controller, MainActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof SplashScreenView) {
            SplashScreenView splashView = (SplashScreenView) child;
            WindowInsets insets = new WindowInsets.Builder().build();
            Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            if (insets == splashView.getRootView().computeSystemWindowInsets(insets, rect)) {
                rect.isEmpty();
            }
            ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    /**
     * Removals need no handling; only the arrival of the splash view matters.
     */
    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
