/*
 * Pins ObjectPool's rules: an empty pool acquires null, items come back last in first out, a full
 * pool keeps what it holds and drops later items, releasing an item already held throws
 * IllegalStateException, and a size of 0 is rejected.
 */
package app.pool;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectPoolTest {
    @Test
    public void releasedItemsComeBackLastInFirst() {
        ObjectPool<String> pool = new ObjectPool<>();
        assertNull(pool.acquire());
        pool.release("a");
        // releaseIfAbsent reports true when the item was taken into the pool.
        assertTrue(pool.releaseIfAbsent("b"));
        assertEquals("b", pool.acquire());
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void fullPoolDropsItems() {
        ObjectPool<String> pool = new ObjectPool<>(1);
        pool.release("a");
        pool.release("b");
        assertFalse(pool.releaseIfAbsent("c"));
        // Trace: size 1 keeps "a", then "b" and "c" are dropped, so acquire gives "a" and then
        // null.
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void duplicateReleaseThrows() {
        ObjectPool<String> pool = new ObjectPool<>(1);
        String item = "a";
        pool.release(item);
        // The same instance is released twice, so the duplicate check fires even though the pool
        // is also full.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> pool.releaseIfAbsent(item));
        assertEquals("Already in the pool!", e.getMessage());
    }

    @Test
    public void sizeMustBePositive() {
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool<String>(0));
    }
}
