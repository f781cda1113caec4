/*
 * Drives the article screen against the served stub content. The menu's articles entry opens a
 * list of two articles, and a tap opens one whose play button downloads its audio into
 * filesDir/musica through MainActivity.downloadFile before playing. The tests check which language
 * file is fetched for the default Locale, and how the background music pauses and resumes
 * alongside the article's player. They also check what the screen shows when the server is gone.
 */
import android.view.View
import audio.MusicManager
import dinero.tarotgratis.tarotdinero.Article
import dinero.tarotgratis.tarotdinero.ArticleItem
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import dinero.tarotgratis.tarotdinero.R
import dinero.tarotgratis.tarotdinero.articles
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import sound.SoundPlayer
import java.io.File
import java.util.Locale

class ArticlesTest : AppTest() {

    @Before
    fun mediaPlays() {
        // ShadowMediaPlayer needs media info for each source before it can prepare; this gives
        // every source 60000 ms of duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
    }

    private fun openArticle(index: Int): Article {
        start()
        click((screen() as MenuFragment).viewBinding!!.articlesEntry)
        val binding = (screen() as articles).binding!!
        assertEquals(activity.getString(R.string.joyaspi), activity.supportActionBar!!.title)
        assertFalse(texts(binding.root).contains(activity.getString(R.string.touchwallpaper)))
        val list = binding.recyclerView
        // The list has to be measured and laid out before it creates view holders; without that
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // stubs/content serves two articles.
        assertEquals(2, list.adapter!!.itemCount)
        click(list.findViewHolderForAdapterPosition(index)!!.itemView)
        return screen() as Article
    }

    private fun music() = MusicManager.instance.player as SoundPlayer

    private fun musica(name: String) = File(activity.filesDir, "musica/$name")

    @Test
    fun theListShowsTheServedArticlesAndOneOpensWithItsText() {
        val article = openArticle(1)
        assertEquals("Crystals for your home", article.holder!!.title.text.toString())
        assertTrue(article.holder!!.text.text.startsWith("Amethyst brings calm"))
    }

    @Test
    fun playDownloadsBothFilesThenPausesAndResumesWithTheMusic() {
        Locale.setDefault(Locale.GERMAN)
        val article = openArticle(0)
        assertTrue(music().mediaPlayer!!.isPlaying)
        val play = article.holder!!.btnPlay
        click(play)
        waitFor { article.finalplayer != null }
        // Under the German locale the downloaded a1.wav is the voz/de copy, byte for byte.
        assertArrayEquals(File("stubs/content/voz/de/a1.wav").readBytes(), musica("a1.wav").readBytes())
        assertTrue(musica("art1.wav").exists())
        assertTrue(article.playing)
        assertEquals(View.VISIBLE, article.holder!!.audioControls.visibility)

        // The second tap pauses both: the article stops and the music is left paused in state 4.
        click(play)
        assertFalse(article.playing)
        assertEquals(4, MusicManager.instance.state)
        assertFalse(music().mediaPlayer!!.isPlaying)

        // The third tap restarts the article at once, while the music only returns to state 1
        // later, hence the wait.
        click(play)
        assertTrue(article.finalplayer!!.isPlaying)
        waitFor { MusicManager.instance.state == 1 }
        assertTrue(music().mediaPlayer!!.isPlaying)
    }

    @Test
    fun anArticleWithNoAudioOfItsOwnPlaysItsLanguageFile() {
        Locale.setDefault(Locale.GERMAN)
        val article = openArticle(0)
        val item = MainActivity.currentArticle!!
        // A copy of the current article with an empty audio field, so only its language file is
        // needed.
        MainActivity.currentArticle = ArticleItem(item.title, item.text, item.imageUrl, "", item.artFolderLang)
        click(article.holder!!.btnPlay)
        waitFor { article.finalplayer != null }
        // The DownloadStep log names only a1.wav, once for each report, in this order.
        assertEquals(listOf("2 musica/a1.wav", "1 musica/a1.wav"), ShadowLog.getLogsForTag("DownloadStep").map { it.msg })
        assertEquals(listOf("a1.wav"), article.artFiles)
        assertTrue(article.playing)
    }

    @Test
    fun anUnlistedLanguageTakesTheEnglishFile() {
        // Japanese is not among the served languages, so the English file is taken.
        Locale.setDefault(Locale.JAPANESE)
        val article = openArticle(0)
        click(article.holder!!.btnPlay)
        waitFor { article.finalplayer != null }
        assertArrayEquals(File("stubs/content/voz/en/a1.wav").readBytes(), musica("a1.wav").readBytes())
    }

    @Test
    fun withTheServerDownTheLoaderClearsAndNothingPlays() {
        val article = openArticle(0)
        // Stopped after the list has loaded, so only the audio fetches fail.
        server.stop()
        // No idle after the click, so the loader can be seen before the failed download's callback
        // hides it.
        article.holder!!.btnPlay.performClick()
        assertEquals(View.VISIBLE, article.holder!!.loader.visibility)
        waitFor { article.holder!!.loader.visibility == View.GONE }
        assertNull(article.finalplayer)
        assertFalse(article.playing)
        // The button is back to its play icon.
        assertEquals(R.drawable.ic_round_play_arrow_24, shadowOf(article.holder!!.btnPlay.drawable).createdFromResId)
    }
}
