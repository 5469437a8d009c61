/*
 * Drives the splash screen for MainActivity on top of the base class. install applies the
 * post-splash theme and registers the hierarchy listener on the decor view.
 * setKeepOnScreenCondition stores the gate and attaches a pre-draw listener to the content view,
 * replacing any earlier one. As a result, content stays undrawn while the gate is blocked.
 */
package app.splash;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import splashcompat.SplashScreenBase;

import com.norbeno.privacylock.ui.MainActivity;

public final class SplashScreenController extends SplashScreenBase {
    public PreDrawListener preDrawListener;
    public final SplashHierarchyListener hierarchyListener;

    public SplashScreenController(MainActivity mainActivity) {
        super(mainActivity);
        this.hierarchyListener = new SplashHierarchyListener(this, mainActivity);
    }

    @Override
    public final void setKeepOnScreenCondition(PreDrawGate condition) {
        // The predicate is stored before the listener is added, so the first pre-draw pass already
        // sees the new gate.
        this.splashScreenWaitPredicate = condition;
        View content = ((MainActivity) this.activity).findViewById(android.R.id.content);
        ViewTreeObserver viewTreeObserver = content.getViewTreeObserver();
        // Removing the earlier listener stops two listeners from gating the same view. The isAlive
        // check avoids calling remove on a dead observer, which throws IllegalStateException.
        if (this.preDrawListener != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
        }
        // Kind 1 makes the listener cast its owner back to SplashScreenController to read the
        // predicate.
        PreDrawListener preDrawListener = new PreDrawListener(this, content, 1);
        this.preDrawListener = preDrawListener;
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
    }

    @Override
    public final void install() {
        MainActivity mainActivity = (MainActivity) this.activity;
        Resources.Theme theme = mainActivity.getTheme();
        this.setPostSplashScreenTheme(theme, new TypedValue());
        ((ViewGroup) mainActivity.getWindow().getDecorView()).setOnHierarchyChangeListener(this.hierarchyListener);
    }
}
