/*
 * Only writes a debug log line holding the step number and the file's musica path.
 */
package app.listeners

import android.util.Log

/** A step of a download, logged: 2 its start, 0 the end of an article's file, 1 the end of its language file. */
class DownloadStep(val step: Int) {

    fun report(name: String) {
        Log.d("DownloadStep", "$step musica/$name")
    }
}
