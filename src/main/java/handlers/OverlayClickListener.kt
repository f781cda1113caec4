/*
 * Hides the tapped view itself, so whatever lies under it shows; nothing else happens.
 */
package handlers

import android.view.View

/** The overlay over the card of the day's reading: a tap uncovers the reading. */
class OverlayClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        v.visibility = View.GONE
    }
}
