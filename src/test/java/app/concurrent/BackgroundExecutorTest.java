package app.concurrent;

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
    }
}
