/*
 * Shows the current article and plays its audio as a chain of MediaPlayers: each file is prepared
 * synchronously and played, and on completion the next one starts. finalplayer always points at
 * the player now running. A completion from a player that was replaced or released is therefore
 * ignored. When the view goes, the holder is dropped and the player released, and audio callbacks
 * check the holder before touching views.
 */
package dinero.tarotgratis.tarotdinero

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.listeners.TarotClickListener
import com.bumptech.glide.Glide
import java.io.File

/**
 * An article of the app's content: its texts, the address of its image and its two audio files on
 * the server, the article's own and the one of the device language ("(lang)" in its path).
 */
class ArticleItem(
    val title: String,
    val text: String,
    val imageUrl: String,
    val artFolder: String,
    val artFolderLang: String?
)

/** The article screen (MainActivity.currentArticle), with its audio read aloud on demand. */
class Article : Fragment() {

    /**
     * True while a player runs. It is set when playback starts and cleared at the end or when the
     * view is destroyed.
     */
    var playing = false
    var finalplayer: MediaPlayer? = null
    /** The names of the article's audio files in filesDir/musica. */
    val artFiles = ArrayList<String>()
    var holder: Holder? = null

    class Holder(root: View) {
        val title: TextView = root.findViewById(R.id.article_title)
        val text: TextView = root.findViewById(R.id.article_text)
        val image: ImageView = root.findViewById(R.id.article_image)
        val btnPlay: ImageView = root.findViewById(R.id.btn_play)
        val audioControls: View = root.findViewById(R.id.audio_controls)
        val loader: RotateLoading = root.findViewById(R.id.loader)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_article, container, false)
        holder = Holder(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the static article the list set before navigating here; throws if none was set.
        val article = MainActivity.currentArticle!!
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.joyaspi)
        holder!!.title.text = article.title
        holder!!.text.text = article.text
        Glide.with(this).load(article.imageUrl).into(holder!!.image)
        // Presses on the play button are handled by TarotClickListener with type 0.
        holder!!.btnPlay.setOnClickListener(TarotClickListener(this, activity as MainActivity, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        finalplayer?.release()
        finalplayer = null
        playing = false
        holder = null
    }

    companion object {
        /** Plays the article's file, then the language one, both from filesDir/musica; an empty name is skipped. */
        fun playPausa(article: Article, name1: String, name2: String) {
            val folder = File(article.requireContext().filesDir, "musica")
            // Example: an empty language file name gives a one-file list, which is played once.
            play(article, listOf(name1, name2).filter { it.isNotEmpty() }.map { File(folder, it) }, 0)
        }

        private fun play(article: Article, files: List<File>, index: Int) {
            val player = MediaPlayer()
            player.setDataSource(files[index].path)
            // prepare runs synchronously, which suits files already stored on the device.
            player.prepare()
            player.setOnCompletionListener {
                it.release()
                // A player that is no longer the current one ends its own chain here, after
                // releasing itself.
                if (article.finalplayer !== it) return@setOnCompletionListener
                if (index + 1 < files.size) {
                    play(article, files, index + 1)
                } else {
                    // The end: the next press plays the article again
                    article.finalplayer = null
                    article.playing = false
                    article.holder?.btnPlay?.setImageResource(R.drawable.ic_round_play_arrow_24)
                }
            }
            // Set before start, so that the completion check can recognise this player as the
            // current one.
            article.finalplayer = player
            article.playing = true
            article.holder?.btnPlay?.setImageResource(R.drawable.ic_round_pause_24)
            player.start()
        }
    }
}
