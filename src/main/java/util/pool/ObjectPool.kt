/*
 * Keeps released objects in a fixed array used as a stack, so acquire hands back the most recently
 * released one. For example, with maxSize 2, releasing a then b fills the pool, a third release
 * returns false, and acquire then yields b. size counts the filled slots, and every slot at or
 * above it is null.
 */
package util.pool

import model.PoolItem

/**
 * A fixed-size, array-backed object pool for reusing instances.
 */
open class ObjectPool {
    @JvmField
    val items: Array<Any?>
    @JvmField
    var size: Int = 0

    @JvmOverloads
    constructor(maxSize: Int = 256) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

    open fun acquire(): Any? {
        if (size > 0) {
            size--
            val element = items[size]
            items[size] = null
            return element
        }
        return null
    }

    /**
     * Skips the duplicate scan and silently drops the object when the pool is full.
     */
    open fun releaseUnchecked(`object`: PoolItem) {
        if (size < items.size) {
            items[size] = `object`
            size++
        }
    }

    open fun release(instance: Any): Boolean {
        // Refuse an instance that is already in the pool.
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }
}
