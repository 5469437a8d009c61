/*
 * Checks that BackgroundExecutor.getInstance returns the same object on repeated calls and from
 * another thread, and that its pool runs work on a thread named pool_thread_0.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundExecutorTest {
    @Test
    public void getInstanceSharesOneInstance() throws Exception {
        BackgroundExecutor first = BackgroundExecutor.getInstance();
        assertSame(first, BackgroundExecutor.getInstance());
        assertSame(first, Executors.newSingleThreadExecutor().submit(BackgroundExecutor::getInstance).get());
        assertEquals("pool_thread_0", first.pool.submit(() -> Thread.currentThread().getName()).get());
    }
}
