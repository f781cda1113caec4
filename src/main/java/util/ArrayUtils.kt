/*
 * Copies the array into a new, resizable ArrayList, so later changes don't touch the array.
 */
package util

object ArrayUtils {

    fun <T> toArrayList(array: Array<T>): ArrayList<T> = ArrayList(array.asList())
}
