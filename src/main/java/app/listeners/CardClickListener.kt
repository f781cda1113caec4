/*
 * Buttons with an index below 5 only update the star selection the fragment shows. Index 5
 * submits: it hides the rate and submit buttons, shows the tarotrateonlyinfo text, and logs the
 * "rated" event with value 1.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import dinero.tarotgratis.tarotdinero.CaraDariaTarotResult
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.R

/** The rating of the card of the day: buttons 0..4 pick 1..5 stars, 5 sends the rating as Result's vote does. */
class CardClickListener(val fragment: CaraDariaTarotResult, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (index < 5) {
            // Example: button index 2 selects 3 stars.
            fragment.showSelection(index + 1)
            return
        }
        val binding = fragment.binding!!
        binding.rateButtons.visibility = View.GONE
        binding.submitButton.visibility = View.GONE
        binding.ratingMessage.text = fragment.getString(R.string.tarotrateonlyinfo)
        val activity = fragment.activity as MainActivity
        // Four stars or more lead to the store page
        if (fragment.selectedIndex >= 4) {
            // Flags on the activity that the store page was opened, before leaving for it.
            activity.ratingOpened = true
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.requireContext().packageName)))
        }
        activity.logEvent(1f, "rated")
    }
}
