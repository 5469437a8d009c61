package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

// Stand-in for androidx.activity's OnBackPressedDispatcher. It holds only the members this project
// calls: addCallback(owner, callback), whose callback takes part while owner is started;
// onBackPressed and the back gesture's dispatch calls, which go to the last added enabled
// callback (the one a gesture started with, during a gesture), or else to the fallback.
public final class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    private OnBackPressedCallback inProgress;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Unlike androidx, ON_DESTROY neither removes this observer nor cancels the callback here;
        // androidx does both.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                callbacks.add(callback);
            } else if (event == Lifecycle.Event.ON_STOP) {
                callbacks.remove(callback);
            }
        });
    }

    public void dispatchOnBackStarted(BackEventCompat backEvent) {
        inProgress = top();
        if (inProgress != null) {
            inProgress.handleOnBackStarted(backEvent);
        }
    }

    public void dispatchOnBackProgressed(BackEventCompat backEvent) {
        OnBackPressedCallback callback = inProgress != null ? inProgress : top();
        if (callback != null) {
            callback.handleOnBackProgressed(backEvent);
        }
    }

    public void dispatchOnBackCancelled() {
        OnBackPressedCallback callback = inProgress != null ? inProgress : top();
        inProgress = null;
        if (callback != null) {
            callback.handleOnBackCancelled();
        }
    }

    public void onBackPressed() {
        OnBackPressedCallback callback = inProgress != null ? inProgress : top();
        inProgress = null;
        if (callback != null) {
            callback.handleOnBackPressed();
        } else {
            fallback.run();
        }
    }

    private OnBackPressedCallback top() {
        for (int n = callbacks.size() - 1; n >= 0; n--) {
            if (callbacks.get(n).isEnabled()) {
                return callbacks.get(n);
            }
        }
        return null;
    }
}
