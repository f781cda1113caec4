// Stand-in for the app's content server, which cannot be had here: serves the files of a folder
// (stubs/content: content.json, apps.json, images and audio) over HTTP on 127.0.0.1, and records
// what is POSTed to it (the wallpaper views sent to wallpaperLog.php).
package server

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections

/**
 * Serves files under root over HTTP on loopback, answering 404 for anything that isn't a file
 * under root's canonical path, and logs each POST into posts. Call start() before use; port 0 lets
 * the system pick a free port, which url then reports.
 */
class ContentServer(private val root: File, port: Int = 0) {

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Each POST as "path?body", in the order they came. */
    val posts: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** The base address that the app's server setting takes. */
    val url get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            if (exchange.requestMethod == "POST") {
                posts.add(path + "?" + String(exchange.requestBody.readBytes()))
                exchange.sendResponseHeaders(200, 2)
                exchange.responseBody.use { it.write("ok".toByteArray()) }
            } else {
                val file = File(root, path.removePrefix("/")).canonicalFile
                if (file.isFile && file.path.startsWith(root.canonicalPath)) {
                    exchange.sendResponseHeaders(200, file.length())
                    exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
                } else {
                    exchange.sendResponseHeaders(404, -1)
                    exchange.close()
                }
            }
        }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    companion object {
        /** Serves stubs/content (or the folder given) on the port given, 8080 by default, until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ContentServer(File(args.getOrElse(0) { "stubs/content" }), args.getOrElse(1) { "8080" }.toInt()).start()
            println("serving at " + server.url)
        }
    }
}
