/*
 * Keeps up to maxSize objects (256 by default) in a fixed array used as a stack: release and put
 * push onto the top, and acquire pops the most recent one or returns null when the pool is empty.
 */
package pool

import pooled.Poolable

internal open class BoundedObjectPool : Pool {

    private val items: Array<Any?>
    private var count = 0

    override fun acquire(): Any? {
        val value: Any?
        if (count > 0) {
            value = items[count - 1]
            items[count - 1] = null
            count -= 1
        } else {
            value = null
        }
        return value
    }

    constructor() : this(256)

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.items = arrayOfNulls(maxSize)
    }

    /**
     * Unlike release, put skips the duplicate check and silently drops the item when the pool is
     * full.
     */
    fun put(poolable: Poolable?) {
        if (count < items.size) {
            items[count++] = poolable
        }
    }

    override fun release(instance: Any): Boolean {
        // Only the occupied slots are checked, by identity.
        for (index in 0 until count) {
            if (items[index] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (count < items.size) {
            items[count++] = instance
            return true
        }
        return false
    }
}
