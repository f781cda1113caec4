/*
 * Thin wrapper over Kotlin's Array.indexOf, which compares with equals.
 */
package util

object ArraySearch {

    /** The index of the first element equal to value, -1 when there is none. */
    fun <T> indexOf(array: Array<T>, value: T): Int = array.indexOf(value)
}
