/*
 * Each of the two downloads calls onDownloaded when it ends. The call that comes second finds the
 * other file present and starts playback. The article's file is always passed first, whichever
 * download ended last.
 */
package app.listeners

import android.view.View
import dinero.tarotgratis.tarotdinero.Article
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.R
import java.io.File

/**
 * The end of one of an article's two audio downloads: name is this file, other the other one, and
 * type 1 says this is the article's file, 0 its language file. Playback starts once both are in
 * filesDir/musica; a failure clears the loader and gives the play icon back.
 */
class ArticleAudioDownloaded(
    val article: Article,
    val activity: MainActivity,
    val name: String,
    val other: String,
    val type: Int
) {

    fun onDownloaded(success: Boolean) {
        // Nothing is done once the article's view has been destroyed.
        val holder = article.holder ?: return
        if (!success) {
            holder.loader.hide()
            holder.btnPlay.setImageResource(R.drawable.ic_round_play_arrow_24)
            article.artFiles.clear()
            return
        }
        // The other download has not ended yet, or it already started the playback
        if (article.finalplayer != null || !File(File(activity.filesDir, "musica"), other).exists()) return
        holder.loader.hide()
        // Example: if this is the language file (type 0), then other is the article's file, so
        // other goes first as name1.
        if (type == 1) Article.playPausa(article, name, other) else Article.playPausa(article, other, name)
        holder.audioControls.visibility = View.VISIBLE
    }
}
