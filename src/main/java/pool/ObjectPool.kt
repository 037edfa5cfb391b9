/*
 * A fixed-capacity stack of reusable objects: acquire pops the most recently released instance,
 * and release pushes one until the pool is full.
 */
package pool

class ObjectPool {
    /**
     * Slots from 0 until size hold pooled instances, and slots from size upward are null.
     */
    val pool: Array<Any?>
    public var size: Int = 0

    public constructor() : this(256)

    public constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        pool = arrayOfNulls<Any>(maxPoolSize)
    }

    fun acquire(): Any? {
        if (size > 0) {
            // The count is decremented first so that the last filled slot is taken, and clearing
            // that slot drops the pool's reference to it.
            val lastIndex = --size
            val instance = pool[lastIndex]
            pool[lastIndex] = null
            return instance
        }
        return null
    }

    fun release(instance: Any) {
        val currentSize: Int = size
        // When the pool is full, the instance is dropped and not stored.
        if (currentSize < pool.size) {
            pool[currentSize] = instance
            size=currentSize + 1
        }
    }

    fun releaseIfNotPooled(instance: Any): Boolean {
        val currentSize=size
        var pooled = false
        // This is an identity scan of the filled slots, so equal but distinct objects are not
        // counted as pooled.
        for (idx in 0 until currentSize) {
            if (pool[idx] === instance) {
                pooled = true
                break
            }
        }

        if (pooled) throw IllegalStateException("Already in the pool!")

        val nextIndex=size
        if (nextIndex < pool.size) {
            pool[nextIndex] = instance
            size=nextIndex + 1

            return true
        }
        return false
    }
}
