/*
 * Starts the app with its content loaded and checks that the intro overlay shows first. Its close
 * control hides the overlay and its background, leaving the menu as the current screen with the
 * action bar shown. The printed texts come from AppTest.texts, which skips hidden views.
 */
import android.view.View
import dinero.tarotgratis.tarotdinero.MenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start: the README's start command runs this test, which prints what the first screen shows. */
class AppStartTest : AppTest() {

    @Test
    fun startsWithTheIntroThenShowsTheMenu() {
        start()
        println("Intro: " + texts(activity.binding.introOverlay))
        assertEquals(View.VISIBLE, activity.binding.introOverlay.visibility)
        click(activity.binding.introClose)
        assertEquals(View.GONE, activity.binding.introOverlay.visibility)
        assertEquals(View.GONE, activity.binding.introBackground.visibility)
        assertTrue(screen() is MenuFragment)
        assertTrue(activity.supportActionBar!!.isShowing)
        println("Action bar: " + activity.supportActionBar!!.title)
        println("Menu: " + texts(screen().requireView()))
    }
}
