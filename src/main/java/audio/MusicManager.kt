/*
 * A single shared instance holds the music state, so every screen sees the same player and the
 * same stopped position.
 */
package audio

import sound.SoundPlayer

/**
 * The background music: its player (a SoundPlayer), the position it stopped at, and its state:
 * 0 stopped, 1 playing, 4 paused while an article's audio plays.
 */
class MusicManager {
    var player: SoundPlayer? = null
    var position = 0
    var state = 0

    companion object {
        @JvmStatic
        val instance = MusicManager()
    }
}
