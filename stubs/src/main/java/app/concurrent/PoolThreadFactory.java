// Stand-in for the numbered ThreadFactory of arch core's DefaultTaskExecutor; holds only what this
// project calls.
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "pool_thread_" + count.getAndIncrement());
    }
}
