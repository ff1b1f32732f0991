package util.pool

import model.PoolItem

/**
 * A thread-safe [ObjectPool] that synchronizes acquire and release.
 */
class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
    /**
     * acquire, release and releaseUnchecked hold this lock so size and items change together.
     */
    @JvmField
    val lock = Any()

    override fun acquire(): Any? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) { return super.release(instance) }
    }

    override fun releaseUnchecked(`object`: PoolItem) {
        synchronized(lock) { super.releaseUnchecked(`object`) }
    }
}
