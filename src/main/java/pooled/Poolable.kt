package pooled

/** An object that can be kept in a pool for reuse. */
interface Poolable
