/*
 * Each instance answers one kind, and every call asks the activity again rather than caching its
 * first answer.
 */
package coroutine;

import com.norbeno.privacylock.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * MainActivity's producers for its view model: 0 the factory, 1 the store, 2 the creation extras.
 */
public final class ViewModelLambda implements Function0<Object> {
    public final MainActivity activity;
    public final int kind;

    public ViewModelLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Any kind other than 0 or 1 lands here, not only 2.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
