package splashcompat;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import app.splash.PreDrawGate;
import app.splash.PreDrawListener;

// Stand-in for core-splashscreen's SplashScreen implementation (R8 name a1.a_2). It holds only the
// members this project calls: g (the activity), h (the condition), install(),
// setKeepOnScreenCondition(PreDrawGate), which holds back drawing while h.isBlocked(), and N,
// which applies the theme the activity's theme names in postSplashScreenTheme, if any.
public class SplashScreenBase {
    public final Activity g;
    public PreDrawGate h;

    public SplashScreenBase(Activity activity) {
        this.g = activity;
    }

    public void install() {
        N(g.getTheme(), new TypedValue());
    }

    public void setKeepOnScreenCondition(PreDrawGate condition) {
        this.h = condition;
        View content = g.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, content, 0));
    }

    public final void N(Resources.Theme theme, TypedValue typedValue) {
        int attr = g.getResources().getIdentifier("postSplashScreenTheme", "attr", g.getPackageName());
        if (attr != 0 && theme.resolveAttribute(attr, typedValue, true) && typedValue.resourceId != 0) {
            g.setTheme(typedValue.resourceId);
        }
    }
}
