/*
 * Holds back drawing of a view while the owner's wait predicate reports blocked. Each pre-draw
 * pass asks the predicate again. While it is blocked, the frame is cancelled. On the first pass
 * where it is not blocked, the listener removes itself and lets drawing go on. Kind 0 reads the
 * predicate through the base type; other kinds first cast the owner to SplashScreenController.
 */
package app.splash;

import android.view.View;
import android.view.ViewTreeObserver;

import splashcompat.SplashScreenBase;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final SplashScreenBase owner;
    public final View view;

    public PreDrawListener(SplashScreenBase owner, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    /**
     * Returning false cancels the current frame. Removing the listener once unblocked stops the
     * check from running on later frames.
     */
    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                {
                    boolean proceed;
                    if (owner.splashScreenWaitPredicate.isBlocked()) {
                        proceed = false;
                    } else {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        proceed = true;
                    }
                    return proceed;
                }
            default:
                {
                    boolean proceed;
                    // A non-zero kind paired with an owner that is not a SplashScreenController
                    // throws ClassCastException here.
                    if (((SplashScreenController) owner).splashScreenWaitPredicate.isBlocked()) {
                        proceed = false;
                    } else {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        proceed = true;
                    }
                    return proceed;
                }
        }
    }
}
