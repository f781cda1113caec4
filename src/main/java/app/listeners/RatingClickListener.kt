/*
 * Handles taps on a rating widget. Star types 0 to 4 forward a one-to-five selection to the Result
 * fragment. Any other type acts as the submit button: it hides the voting views, shows the
 * rate-only info text and logs a "rated" event. When at least four stars are selected, it also
 * opens the store details page for this package.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.R
import dinero.tarotgratis.tarotdinero.Result

class RatingClickListener(val result: Result, val ratingTipo: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Types 0 to 4 map to a selection one higher, so type 2 selects 3. Every other value is
        // handled as submit.
        when (ratingTipo) {
            0 -> result.showSelection(1)
            1 -> result.showSelection(2)
            2 -> result.showSelection(3)
            3 -> result.showSelection(4)
            4 -> result.showSelection(5)
            else -> {
                // For example, a selectedCount of 4 or 5 opens the store page and sets
                // ratingOpened. A count of 3 or fewer only hides the panels and logs the event.
                if(result.selectedCount >= 4){
                    result.binding!!.ctaLayout.visibility = View.GONE
                    result.binding!!.votePanel.visibility = View.GONE
                    result.binding!!.voteDone.visibility = View.GONE
                    result.binding!!.voteText.text = result.getString(R.string.tarotrateonlyinfo)
                    val activity = result.activity as MainActivity
                    activity.ratingOpened = true
                    result.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + result.requireContext().packageName)))
                    activity.logEvent(1f, "rated")
                }else{
                    result.binding!!.ctaLayout.visibility = View.GONE
                    result.binding!!.votePanel.visibility = View.GONE
                    result.binding!!.voteDone.visibility = View.GONE
                    result.binding!!.voteText.text = result.getString(R.string.tarotrateonlyinfo)
                    val activity = result.activity as MainActivity
                    activity.logEvent(1f, "rated")
                }
            }
        }
    }
}
