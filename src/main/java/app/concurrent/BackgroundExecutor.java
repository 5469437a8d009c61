/*
 * Holds one shared background executor that is created on first use. Its thread pool is a fixed
 * pool of four threads.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    public static volatile BackgroundExecutor instance;
    public final Object lock;
    public final ExecutorService pool;

    /**
     * Kind 1 builds the four-thread pool itself. Any other kind nests a kind-1 object, keeps it as
     * lock and reuses its pool.
     */
    public BackgroundExecutor(int kind) {
        super();
        switch (kind) {
            case 1:
                lock = new Object();
                pool = Executors.newFixedThreadPool(4, new PoolThreadFactory());
                return;
            default:
                // the shared instance forwards to a worker-backed executor
                lock = new BackgroundExecutor(1);
                pool = ((BackgroundExecutor) lock).pool;
                return;
        }
    }

    /**
     * A non-null field is returned without locking. The null check is repeated under the class
     * lock, and the field is volatile, so only one shared instance gets stored.
     */
    public static BackgroundExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (BackgroundExecutor.class) {
            if (instance == null) {
                instance = new BackgroundExecutor(0);
            }
        }
        return instance;
    }
}
