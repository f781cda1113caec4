/*
 * Exercises the menu's card-back panel. It covers choosing a design, saving it under the sel_rev
 * preference, restoring it on the next activity start and showing it on the cards of a spread. It
 * also covers the banner's close button. A free design applies at once. A locked one depends on
 * the AdNetwork switches: with neither set no rewarded ad is ready and nothing is saved; with fill
 * and reward set, the ad pays and the design is also stored under reverse plus its name; isPremium
 * skips the ad.
 */
import ads.AdNetwork
import android.content.Context
import android.os.Looper
import android.view.View
import dinero.tarotgratis.tarotdinero.CardPicker
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import dinero.tarotgratis.tarotdinero.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class CardBackTest : AppTest() {

    private fun menu() = screen() as MenuFragment

    private fun prefs() = activity.getPreferences(Context.MODE_PRIVATE)

    /** Opens the panel, picks the design of that name and presses the panel's button. */
    private fun choose(name: String) {
        click(menu().viewBinding!!.backsEntry)
        val list = menu().viewBinding!!.reverseGrid
        // Without a measure and layout pass the RecyclerView has bound no rows, so
        // findViewHolderForAdapterPosition would return null and the !! would throw.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1000)
        // A name missing from reverseList gives index -1, hence no holder and a
        // NullPointerException rather than an assertion failure.
        click(list.findViewHolderForAdapterPosition(MainActivity.reverseList.indexOfFirst { it.name == name })!!.itemView)
        assertEquals(name, MainActivity.selectedReverse.name)
        click(menu().viewBinding!!.reverseButton)
    }

    @Test
    fun aFreeDesignIsSavedRestoredAndShownOnTheCards() {
        start()
        choose("moon")
        assertEquals("moon", prefs().getString("sel_rev", null))
        assertEquals(View.GONE, menu().viewBinding!!.reverseSelector.visibility)
        assertEquals("moon", MainActivity.deckStyle.name)

        // The next start restores the choice
        MainActivity.deckStyle = listeners.ReverseItem()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { MainActivity.deckStyle.name == "moon" }
        click(menu().viewBinding!!.gitanoEntry)
        val back = (screen() as CardPicker).binding!!.cardBack1
        // Passes as soon as the first back shows any drawable other than the default card_back.
        waitFor { shadowOf(back.drawable).createdFromResId != R.drawable.card_back }
    }

    @Test
    fun aLockedDesignWithNoAdShowsTheProgressThenStaysLocked() {
        start()
        choose("sun")
        assertEquals(View.VISIBLE, menu().viewBinding!!.loadingView.visibility)
        // Advancing the main looper by six seconds lets the pending load end with no ad, after
        // which the progress is hidden and no key is written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.INVISIBLE, menu().viewBinding!!.loadingView.visibility)
        assertNull(prefs().getString("reversesun", null))
        assertNull(prefs().getString("sel_rev", null))
        assertEquals(activity.getString(R.string.see_reverse), menu().viewBinding!!.reverseText.text)
    }

    @Test
    fun aRewardUnlocksAndSelectsTheDesign() {
        start()
        AdNetwork.fill = true
        AdNetwork.reward = true
        choose("sun")
        // The choice is saved only after the rewarded ad pays, so the test waits instead of
        // asserting at once.
        waitFor { prefs().getString("sel_rev", null) == "sun" }
        assertEquals("sun", prefs().getString("reversesun", null))
        assertEquals("sun", MainActivity.deckStyle.name)
        assertEquals(activity.getString(R.string.see_all), menu().viewBinding!!.reverseText.text)
    }

    @Test
    fun premiumSelectsALockedDesignAtOnce() {
        start()
        MainActivity.isPremium = true
        choose("sun")
        assertEquals("sun", prefs().getString("sel_rev", null))
        assertEquals(0, AdNetwork.shown)
    }

    @Test
    fun theBannerCloseHidesTheBannerAndReloadsItOnce() {
        AdNetwork.fill = true
        start()
        val banner = activity.binding.bannerContainer
        assertEquals(View.VISIBLE, banner.visibility)
        click(activity.binding.bannerLayout.bannerClose)
        assertTrue(activity.bannerReloaded)
        assertEquals(View.VISIBLE, banner.visibility)
        // Taken after the first close, which already reloaded the banner, so the second close can
        // be shown to hide it without asking for another ad.
        val requests = AdNetwork.requests
        click(activity.binding.bannerLayout.bannerClose)
        assertEquals(View.GONE, banner.visibility)
        assertEquals(requests, AdNetwork.requests)
    }
}
