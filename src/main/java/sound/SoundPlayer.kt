/*
 * update reposts itself every 500 ms on the main looper, storing position and passing it to
 * callback. startProgressUpdates removes any queued run first, so there is never more than one
 * loop. It posts only when a player exists, which keeps the !! in update from failing.
 */
package sound

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/** A track played by a MediaPlayer, whose position is reported to callback every half second while it plays. */
class SoundPlayer(val mediaPlayer: MediaPlayer?) {
    var isLoaded = mediaPlayer != null
    var position = 0
    var callback: ((Int) -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())
    private val update = object : Runnable {
        override fun run() {
            position = mediaPlayer!!.currentPosition
            callback?.invoke(position)
            handler.postDelayed(this, 500)
        }
    }

    fun startProgressUpdates() {
        handler.removeCallbacks(update)
        if (mediaPlayer != null) handler.post(update)
    }

    fun stopProgressUpdates() {
        handler.removeCallbacks(update)
    }
}
