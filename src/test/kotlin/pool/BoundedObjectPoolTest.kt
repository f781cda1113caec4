/*
 * Pins BoundedObjectPool's contract. acquire returns items last in, first out, whether they came
 * by put or release, and gives null once empty. Releasing the same item twice throws
 * IllegalStateException. Past the size given to the constructor, put drops the item and release
 * returns false.
 */
package pool

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import pooled.Poolable

class BoundedObjectPoolTest {

    private class Item : Poolable

    @Test
    fun givesBackTheLastItemPutOrReleased() {
        val pool = BoundedObjectPool(3)
        val first = Item()
        val second = Item()
        pool.put(first)
        assertTrue(pool.release(second))
        assertSame(second, pool.acquire())
        assertSame(first, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test(expected = IllegalStateException::class)
    fun refusesASecondReleaseOfTheSameItem() {
        val pool = BoundedObjectPool(3)
        val item = Item()
        pool.release(item)
        pool.release(item)
    }

    @Test
    fun dropsItemsPastItsSize() {
        val pool = BoundedObjectPool(1)
        val kept = Item()
        pool.put(kept)
        pool.put(Item())
        assertFalse(pool.release(Item()))
        assertSame(kept, pool.acquire())
        assertNull(pool.acquire())
    }
}
