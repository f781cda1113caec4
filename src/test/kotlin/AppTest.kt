/*
 * Base of the Robolectric tests. Before each test it starts ContentServer over stubs/content,
 * points MainActivity.serverUrl at it, and resets the companion state, ad counters, music and
 * locale; after each test it stops the server. Tests then call start, which builds and sets up
 * MainActivity and waits for loadContent to fill loadedItems. They drive the UI with click, idle
 * and waitFor.
 */
import ads.AdNetwork
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import audio.MusicManager
import dinero.tarotgratis.tarotdinero.CardPicker
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import dinero.tarotgratis.tarotdinero.R
import dinero.tarotgratis.tarotdinero.wallpapers
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ContentServer
import java.io.File
import java.util.Locale

/** Starts the app as its host would, with the content server stand-in serving stubs/content. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ContentServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun startServer() {
        server = ContentServer(File("stubs/content")).start()
        // Must be set before start, since onCreate's load thread reads serverUrl.
        MainActivity.serverUrl = server.url
        // The app's state lives in companions, which outlive one test
        MainActivity.reverseList = ArrayList()
        MainActivity.articleItems = ArrayList()
        MainActivity.wallpaperItems = ArrayList()
        MainActivity.loadedItems = ArrayList()
        MainActivity.isPremium = false
        MainActivity.hasSavedMode = false
        MainActivity.deckStyle = listeners.ReverseItem()
        MainActivity.selectedReverse = listeners.ReverseItem()
        MenuFragment.appListJson = ""
        MenuFragment.spreadMode = ""
        CardPicker.pickedCards.fill(0)
        // With no player left, the next start's MusicTask creates a fresh one instead of returning
        // early.
        MusicManager.instance.player = null
        MusicManager.instance.state = 0
        wallpapers.loadedOnce = false
        AdNetwork.fill = false
        AdNetwork.reward = false
        AdNetwork.requests = 0
        AdNetwork.shown = 0
        // Every test starts from the same language; ArticlesTest changes it to pick which audio
        // file is served.
        Locale.setDefault(Locale.ENGLISH)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Starts the app and waits until its content is loaded. */
    fun start(load: Boolean = true): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The load ends with runOnUiThread, so the wait has to run the main looper, which waitFor
        // does.
        if (load) waitFor { MainActivity.loadedItems.isNotEmpty() }
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until cond holds, for work that other threads hand back to it. */
    fun waitFor(cond: () -> Boolean) {
        // Up to 200 rounds with a 25 ms sleep each, about 5 seconds, before the test fails.
        repeat(200) {
            idle()
            if (cond()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    /**
     * The NavHostFragment's primary navigation fragment is the current destination's fragment; the
     * !! fails when none is shown.
     */
    fun screen(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun click(view: View) {
        // performClick runs the listener, and idle then runs anything it posted to the main
        // looper.
        view.performClick()
        idle()
    }

    /** The texts of the views shown under root. */
    fun texts(root: View): List<String> {
        // Depth first in child order. A hidden view hides everything under it, and blank texts are
        // dropped, so a visible layout with a title and an empty label gives just the title.
        if (root.visibility != View.VISIBLE) return emptyList()
        if (root is TextView) return listOf(root.text.toString()).filter { it.isNotBlank() }
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    }
}
