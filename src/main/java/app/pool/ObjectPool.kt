package app.pool

/**
 * Simple pool for objects so that they don't have to be newly allocated again and again.
 * The pool size is bounded.
 * This class is not thread-safe.
 */
open class ObjectPool<T : Any> /**
 * Creates an object pool.
 *
 * @param maxPoolSize - The max pool size.
 */
/**
 * Creates an object pool with a max size of 256 objects.
 */ @JvmOverloads constructor(maxPoolSize: Int = 256) {
    /**
     * Slots 0 until size hold pooled items and every slot from size up is null, so acquire and
     * release work as a stack from the end.
     */
    private val items: Array<Any?>
    private var size = 0

    init {
        // A size of 0 or less would leave a pool that can never hold anything, so it is rejected
        // at construction.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * Gets an instance from the pool if one is available.
     *
     * @return a T instance from the pool. If the pool is empty null is returned.
     */
    open fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            @Suppress("UNCHECKED_CAST") val instance = items[lastPooledIndex] as T
            // The slot is cleared so the pool keeps no reference to an object it has handed out.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    /**
     * Add element to the pool, if there is room for it. Does not check if the item is already in
     * the pool.
     */
    open fun release(instance: T) {
        // When the pool is full the instance is dropped silently; with the default 256, the 257th
        // release is ignored.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /**
     * Add element to the pool, if there is room for it. Throws if the item is already in the pool.
     *
     * @return If the item was added to the pool.
     */
    open fun releaseIfAbsent(instance: T): Boolean {
        // The identity scan costs time linear in the current size, and it throws before any
        // capacity check, so a duplicate fails even when the pool is full.
        for (i in 0 until size) {
            check(items[i] !== instance) { "Already in the pool!" }
        }
        if (size < items.size) {
            items[size] = instance
            this.size++
            return true
        }
        return false
    }
}
