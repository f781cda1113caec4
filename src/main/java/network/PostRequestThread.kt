/*
 * Builds a URL-encoded form from keys and values paired by index, sends it, and keeps the body
 * only for an HTTP 200. Callers start the thread and join it before reading response, as
 * MainActivity.fetch does.
 */
package network

import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * An HTTP request on a thread of its own: the keys and values go as a form with POST, as a query
 * otherwise. Once the thread ends, response holds the body of a 200 answer, or null.
 */
class PostRequestThread(
    val url: String,
    val method: String,
    val keys: Array<String>,
    val values: Array<*>
) : Thread() {

    @Volatile
    var response: ByteArray? = null

    override fun run() {
        // keys and values must be the same length. keys [a, b] with values [1, "x y"] give
        // "a=1&b=x+y", since URLEncoder writes a space as "+".
        val form = keys.indices.joinToString("&") {
            URLEncoder.encode(keys[it], "UTF-8") + "=" + URLEncoder.encode(values[it].toString(), "UTF-8")
        }
        try {
            // A non-POST request with an empty form uses url unchanged.
            val target = if (method != "POST" && form.isNotEmpty()) "$url?$form" else url
            val connection = URL(target).openConnection() as HttpURLConnection
            connection.requestMethod = method
            // In milliseconds. A timeout throws an IOException, which is caught, so response stays
            // null.
            connection.connectTimeout = 5000
            connection.readTimeout = 10000
            if (method == "POST") {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray()) }
            }
            // Any other status leaves response null.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                response = connection.inputStream.use { it.readBytes() }
            }
            connection.disconnect()
        } catch (e: IOException) {
            Log.w("PostRequestThread", "$method $url failed", e)
        }
    }
}
