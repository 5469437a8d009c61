package androidx.fragment.app;

import app.splash.PreDrawGate;

import com.norbeno.privacylock.ui.MainActivity;

import coroutine.ToggleHolder;

/**
 * MainActivity's splash condition: drawing waits until the ToggleHolder's toggle is set.
 */
public final class SplashKeepCondition implements PreDrawGate {
    public final MainActivity activity;

    public SplashKeepCondition(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isBlocked() {
        // Blocked while the toggle is still false; getValue resolves the activity's lazily held
        // view model.
        return !((ToggleHolder) activity.viewModel.getValue()).toggle.get();
    }
}
