package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SuspendTask(private val model: ToggleHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits a short fixed time.
        delay(300L)
        // Runs only after the delay; if the coroutine is cancelled
        // while suspended, the toggle is never set.
        model.toggle.set(true)
    }
}
