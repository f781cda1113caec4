/*
 * Checks the menu screen: its list of other apps, the seasonal decoration, and where each entry
 * and button leads. The app list is either a bundled set chosen by the default language or the
 * list served by the test server. startWithServerDown sets the locale and an address where loading
 * fails, starts with load = false, then waits until appListJson holds "error". That way the tests
 * read the bundled list, while tests calling plain start() read the served one.
 */
import adapters.AppAdapter
import binding.FragmentMenuBinding
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import dinero.tarotgratis.tarotdinero.CardPicker
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import dinero.tarotgratis.tarotdinero.R
import dinero.tarotgratis.tarotdinero.articles
import dinero.tarotgratis.tarotdinero.wallpapers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Locale

class MenuTest : AppTest() {

    private fun menu() = screen() as MenuFragment

    private fun apps() = (menu().viewBinding!!.appsRecycler.adapter as AppAdapter).apps

    private fun startWithServerDown(language: String) {
        // Set before start, so the bundled list shown is the one for this language.
        Locale.setDefault(Locale(language))
        // The load from this address fails, as the wait for "error" below requires, so the bundled
        // list stays in place.
        MainActivity.serverUrl = "http://127.0.0.1:9/"
        start(load = false)
        waitFor { MenuFragment.appListJson == "error" }
    }

    @Test
    fun bundledListFollowsTheLanguageWithoutThisApp() {
        startWithServerDown("es")
        assertEquals("Tarot Original", apps()[0].title)
        assertTrue(apps().any { it.title == "Galleta Fortuna 3D" })
        // The running app's own package is left out of the list it shows.
        assertFalse(apps().any { it.appId == "dinero.tarotgratis.tarotdinero" })
        assertEquals(47, apps().size)
    }

    @Test
    fun anUnlistedLanguageGetsTheEnglishListAndItStaysWhenTheServerIsDown() {
        startWithServerDown("ja")
        assertEquals("Original Tarot", apps()[0].title)
        // Japanese has no list of its own and gets the English one, with the same 47 entries as
        // the Spanish.
        assertEquals(47, apps().size)
        // Nothing was loaded from the server, so every shown entry comes from the bundled list.
        assertTrue(MainActivity.loadedItems.isEmpty())
    }

    @Test
    fun theServedListReplacesTheBundledOneAndATapOpensTheLink() {
        start()
        // The served list replaces the bundled one only once the load has answered, so the test
        // waits for its first title.
        waitFor { apps()[0].title == "Served Tarot" }
        assertEquals(listOf("Served Tarot", "Moon Calendar"), apps().map { it.title })
        val grid = menu().viewBinding!!.appsRecycler
        // Measured and laid out so the grid binds its rows and position 1 has a view holder to
        // tap.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 2000)
        // Position 1 is Moon Calendar; its tap must start an ACTION_VIEW intent for the link
        // served with it.
        click(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://apps.example/moon", intent.dataString)
    }

    @Test
    fun seasonalDecorationShowsFromTheEighthOfDecember() {
        start()
        val now = Calendar.getInstance()
        // Expected visibility is worked out from the current calendar by the same rule, so the
        // check holds whatever day the suite runs: day 7 of December expects GONE, day 8 expects
        // VISIBLE.
        val december = now[Calendar.MONTH] == Calendar.DECEMBER && now[Calendar.DAY_OF_MONTH] >= 8
        val expected = if (december) View.VISIBLE else View.GONE
        assertEquals(expected, menu().viewBinding!!.seasonalLayout.visibility)
        assertEquals(expected, menu().viewBinding!!.seasonalImage.visibility)
    }

    @Test
    fun eachEntryOpensItsScreen() {
        start()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        val spreads = listOf(
            FragmentMenuBinding::gitanoEntry to "gitano", FragmentMenuBinding::trabajoEntry to "trabajo",
            FragmentMenuBinding::sinoEntry to "sino", FragmentMenuBinding::cartaEntry to "carta",
            FragmentMenuBinding::diarioEntry to "diario", FragmentMenuBinding::startButton to "gitano"
        )
        // Each pass pops back and idles so the next click lands on the menu again; startButton is
        // a second way into the gitano mode.
        for ((entry, mode) in spreads) {
            click(entry(menu().viewBinding!!))
            assertTrue(screen() is CardPicker)
            assertEquals(mode, MenuFragment.spreadMode)
            nav.popBackStack()
            idle()
        }
        val lists = listOf(
            FragmentMenuBinding::articlesEntry to articles::class, FragmentMenuBinding::moonButton to articles::class,
            FragmentMenuBinding::wallpapersEntry to wallpapers::class
        )
        for ((entry, screenClass) in lists) {
            click(entry(menu().viewBinding!!))
            assertEquals(screenClass, screen()::class)
            nav.popBackStack()
            idle()
        }
        click(menu().viewBinding!!.backsEntry)
        assertEquals(View.VISIBLE, menu().viewBinding!!.reverseSelector.visibility)
        // Tapping the open selector itself closes it again.
        click(menu().viewBinding!!.reverseSelector)
        assertEquals(View.GONE, menu().viewBinding!!.reverseSelector.visibility)
    }
}
