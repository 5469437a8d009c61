package splashcompat;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import app.splash.PreDrawGate;
import app.splash.PreDrawListener;

// Stand-in for core-splashscreen's SplashScreen implementation (SplashScreen.Impl). It holds only the
// members this project calls: activity, splashScreenWaitPredicate (the condition), install(),
// setKeepOnScreenCondition(PreDrawGate), which holds back drawing while
// splashScreenWaitPredicate.isBlocked(), and setPostSplashScreenTheme, which applies the theme the
// activity's theme names in postSplashScreenTheme, if any.
public class SplashScreenBase {
    public final Activity activity;
    public PreDrawGate splashScreenWaitPredicate;

    public SplashScreenBase(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the library, this stub reads no splash background or icon attributes, only
     * postSplashScreenTheme.
     */
    public void install() {
        setPostSplashScreenTheme(activity.getTheme(), new TypedValue());
    }

    public void setKeepOnScreenCondition(PreDrawGate condition) {
        this.splashScreenWaitPredicate = condition;
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, content, 0));
    }

    public final void setPostSplashScreenTheme(Resources.Theme theme, TypedValue typedValue) {
        int attr = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        if (attr != 0 && theme.resolveAttribute(attr, typedValue, true) && typedValue.resourceId != 0) {
            activity.setTheme(typedValue.resourceId);
        }
    }
}
