/*
 * Hides the preview by hiding its blur overlay; the fragment's binding must still exist.
 */
package app.listeners

import android.view.View
import dinero.tarotgratis.tarotdinero.wallpapers

/** Closes the wallpaper preview. */
class WallpaperCloseListener(val fragment: wallpapers, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.binding!!.blurView.visibility = View.GONE
    }
}
