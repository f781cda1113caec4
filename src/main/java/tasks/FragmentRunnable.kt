/*
 * The fragment must be the class its number names, or the cast throws; any type other than 3 is
 * taken as CaraDariaTarotResult. A null binding leaves the fragment alone.
 */
package tasks

import android.view.View
import androidx.fragment.app.Fragment
import dinero.tarotgratis.tarotdinero.CaraDariaTarotResult
import dinero.tarotgratis.tarotdinero.Result

/** Scrolls a result screen to its end, where the rating's send button shows: type 3 Result, 2 the card of the day. */
class FragmentRunnable(val fragment: Fragment, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            3 -> (fragment as Result).binding?.scrollAreaResult?.fullScroll(View.FOCUS_DOWN)
            else -> (fragment as CaraDariaTarotResult).binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
        }
    }
}
