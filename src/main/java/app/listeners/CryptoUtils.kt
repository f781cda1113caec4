/*
 * Encodes without line breaks, so the result stays on a single line.
 */
package app.listeners

import android.util.Base64

/** The encoding of a shared reading: Base64 of its UTF-8 text. */
object CryptoUtils {

    fun encrypt(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
}
