package pool

/** A store of reusable objects. */
interface Pool {

    /** An object from the pool, or null when it is empty. */
    fun acquire(): Any?

    /** Gives an object back to the pool: false when the pool is full. */
    fun release(instance: Any): Boolean
}
