/*
 * Keeps one SoundPlayer in MusicManager.instance, whose progress callback keeps manager.position
 * current. Type 1 creates the player only when none exists, starts it looping and sets state 1.
 * Type 2 resumes only from state 4, the paused state, seeking back to the last stored position.
 */
package tasks

import android.content.Context
import android.media.MediaPlayer
import audio.MusicManager
import dinero.tarotgratis.tarotdinero.R
import sound.SoundPlayer

/** Starts the background music (type 1), a placeholder track in res/raw, or resumes it where it was paused (type 2). */
class MusicTask(val context: Context, val type: Int) : Runnable {

    override fun run() {
        val manager = MusicManager.instance
        if (type == 1) {
            if (manager.player != null) return
            val mediaPlayer = MediaPlayer.create(context.applicationContext, R.raw.music)
            val player = SoundPlayer(mediaPlayer)
            player.callback = { manager.position = it }
            // Stored even when MediaPlayer.create returned null, so a later type 1 doesn't try
            // again; isLoaded is then false and type 2 returns early.
            manager.player = player
            if (mediaPlayer == null) return
            mediaPlayer.isLooping = true
            mediaPlayer.start()
            manager.state = 1
            player.startProgressUpdates()
        } else {
            val player = manager.player ?: return
            if (manager.state != 4 || player.mediaPlayer == null) return
            player.mediaPlayer.seekTo(manager.position)
            player.mediaPlayer.start()
            manager.state = 1
            player.startProgressUpdates()
        }
    }
}
