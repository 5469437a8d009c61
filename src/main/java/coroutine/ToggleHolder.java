/*
 * Launches a SuspendTask on its own default-dispatcher scope as soon as the model is constructed.
 * onCleared cancels that scope, so the task cannot outlive the model.
 */
package coroutine;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the splash screen's toggle, which SuspendTask sets once it has run on this model's scope.
 */
public final class ToggleHolder extends ViewModel {
    /**
     * Atomic because the task writes it on a worker thread while other threads read it.
     */
    public final AtomicBoolean toggle = new AtomicBoolean(false);
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    public ToggleHolder() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this));
    }

    @Override
    protected final void onCleared() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
