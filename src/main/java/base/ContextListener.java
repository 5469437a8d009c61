package base;

import android.content.Context;

import com.norbeno.privacylock.ui.MainActivity;

/**
 * MainActivity's context-available hooks: kind 0 is the appcompat delegate's, which has nothing to
 * do here; kind 1 injects the activity.
 */
public final class ContextListener implements OnContextAvailable {
    public final MainActivity activity;
    public final int kind;

    public ContextListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag keeps injection to one run per activity; kind 0 falls through and does nothing.
        if (kind == 1 && !activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
