package coroutine

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import s5.v_2
import s5.w_2

class SuspendTask(private val model: ToggleHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the context's scheduler, or the default one, resumes the continuation.
        suspendCancellableCoroutine<Unit> { continuation ->
            val scheduler = continuation.context[ContinuationInterceptor] as? w_2
            (scheduler ?: v_2.a).b(continuation)
        }
        // Runs only after the scheduler resumes the continuation; if the coroutine is cancelled
        // while suspended, the toggle is never set.
        model.toggle.set(true)
    }
}
