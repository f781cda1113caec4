/*
 * Plays the tarot spreads end to end. It covers tapping cards in the CardPicker, the result screen
 * each menu mode leads to, and the yes/no and daily texts derived from the dealt cards. It also
 * covers the star rating with its store link, and sharing a reading. Where tapping would be
 * random, the helpers write fixed card numbers into the shared CardPicker.pickedCards array, and
 * MainActivity.hasSavedMode and savedMode, before navigating. Cards are numbered 0 to 21, and
 * their pictures and texts are looked up by names built from the number, such as carta7 and
 * card7title.
 */
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import binding.FragmentMenuBinding
import dinero.tarotgratis.tarotdinero.CaraDariaTarotResult
import dinero.tarotgratis.tarotdinero.CardPicker
import dinero.tarotgratis.tarotdinero.DiarioTarotResult
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import dinero.tarotgratis.tarotdinero.R
import dinero.tarotgratis.tarotdinero.Result
import dinero.tarotgratis.tarotdinero.SinoTarotResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Base64

class ReadingsTest : AppTest() {

    private fun nav() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    /**
     * Standard Base64 of the string's UTF-8 bytes; the shared texts below must contain exactly
     * this.
     */
    private fun encoded(payload: String) = Base64.getEncoder().encodeToString(payload.toByteArray())

    private fun shownCard(image: ImageView, title: TextView, card: Int) {
        // The expected id is found by name, so card 7 must show the drawable carta7; a missing
        // drawable gives 0 and fails the check.
        assertEquals(activity.resources.getIdentifier("carta$card", "drawable", activity.packageName), shadowOf(image.drawable).createdFromResId)
        assertEquals(activity.getStringByName("card${card}title"), title.text.toString())
    }

    private fun toMenu() {
        // With inclusive false the menu itself stays on the back stack and becomes the shown
        // screen.
        nav().popBackStack(R.id.menuFragment, false)
        idle()
    }

    /** Picks a spread from the menu: every card tapped, then the result button. */
    private fun pick(entry: (FragmentMenuBinding) -> View, count: Int, counter: List<String>): List<Int> {
        click(entry((screen() as MenuFragment).viewBinding!!))
        val picker = screen() as CardPicker
        val binding = picker.binding!!
        // counter[0] is the text shown before any card is tapped.
        assertEquals(counter[0], binding.counterText.text.toString())
        val flips = listOf(binding.flipView1, binding.flipView2, binding.flipView3, binding.flipView4,
            binding.flipView5, binding.flipView6, binding.flipView7)
        // From the seventh card; a second tap on a turned card deals nothing
        for ((i, flip) in flips.reversed().withIndex()) {
            click(flip)
            if (i == 0) click(flip)
            // For a three-card spread, counter[1] and counter[2] are checked after the first two
            // taps. The third tap hides the counter instead of changing it. The four remaining
            // taps must deal nothing, since pickIndex ends equal to count.
            if (i + 1 < count) assertEquals(counter[i + 1], binding.counterText.text.toString())
        }
        assertEquals(View.GONE, binding.counterText.visibility)
        assertEquals(count, picker.pickIndex)
        // A turned flip view shows its second child, so exactly count of the seven views must show
        // it.
        assertEquals(count, flips.count { it.getChildAt(1).visibility == View.VISIBLE })
        val cards = CardPicker.pickedCards.take(count)
        // The dealt cards must be distinct and within 0 to 21.
        assertEquals(count, cards.toSet().size)
        assertTrue(cards.all { it in 0..21 })
        click(binding.resultButton)
        return cards
    }

    @Test
    fun eachModeDealsItsCardsAndLeadsToItsResult() {
        start()
        val three = listOf("Pick 3 cards", "Pick 2 cards", "Pick 1 card")
        // Gitano shows the first and third cards as pictures with titles, and the second card's
        // text in a pane.
        var cards = pick(FragmentMenuBinding::gitanoEntry, 3, three)
        val result = screen() as Result
        shownCard(result.binding!!.commonCard, result.binding!!.textCardTriofirst, cards[0])
        shownCard(result.binding!!.commonCard2, result.binding!!.textCardTriothird, cards[2])
        assertEquals(activity.getStringByName("card${cards[1]}"), result.binding!!.textPaneSecond.text.toString())
        assertEquals(activity.getString(R.string.tarot_gitano), activity.supportActionBar!!.title)

        toMenu()
        // Back on the menu the action bar title returns to the app name, after showing the spread
        // name on the result.
        assertEquals(activity.getString(R.string.app_name), activity.supportActionBar!!.title)
        cards = pick(FragmentMenuBinding::trabajoEntry, 3, three)
        // Trabajo uses the same Result screen but fills its first pane from trabajo plus the first
        // card's number.
        assertEquals(activity.getStringByName("trabajo${cards[0]}"), (screen() as Result).binding!!.textPaneFirst.text.toString())

        toMenu()
        cards = pick(FragmentMenuBinding::sinoEntry, 3, three)
        val sino = (screen() as SinoTarotResult).binding!!
        shownCard(sino.commonCard1, sino.textCardTriosecond, cards[1])

        toMenu()
        cards = pick(FragmentMenuBinding::cartaEntry, 1, listOf("Pick 1 card"))
        val carta = (screen() as CaraDariaTarotResult).binding!!
        shownCard(carta.cardImage, carta.cardTitle, cards[0])
        assertEquals(activity.getStringByName("card${cards[0]}"), carta.cardText.text.toString())

        toMenu()
        cards = pick(FragmentMenuBinding::diarioEntry, 3, three)
        val diario = (screen() as DiarioTarotResult).binding!!
        shownCard(diario.cardImage3, diario.cardTitle3, cards[2])
        // The diario button leads straight back to the menu.
        click(diario.diarioButton)
        assertTrue(screen() is MenuFragment)
    }

    @Test
    fun aNewSpreadDrawsFromTheWholeDeck() {
        start()
        click((screen() as MenuFragment).viewBinding!!.gitanoEntry)
        val picker = screen() as CardPicker
        // A first card that the last spread dealt comes 3 times in 22; never in 150 spreads is a fault
        var again = 0
        repeat(150) {
            val last = CardPicker.pickedCards.toSet()
            // Resetting pickIndex to 0 makes this reveal the first card of a fresh spread.
            // pickedCards[0] is therefore newly drawn each round, while last holds the previous
            // round's cards.
            picker.pickIndex = 0
            picker.revealCard(null, false, ImageView(activity))
            if (CardPicker.pickedCards[0] in last) again++
        }
        assertTrue(again > 0)
    }

    private fun open(destination: Int, vararg cards: Int) {
        start()
        // copyInto writes from index 0, so open(dest, 1, 3, 0) sets the first three cards and
        // leaves the rest of the shared array as it was.
        cards.copyInto(CardPicker.pickedCards)
        nav().navigate(destination)
        idle()
    }

    @Test
    fun theYesNoAnswerFollowsTheNegativeCards() {
        // Cards 1, 3, 0 must read No, and cards 1, 0, 2 must read Yes.
        open(R.id.sinoTarotResult, 1, 3, 0)
        assertEquals("No", (screen() as SinoTarotResult).binding!!.textPaneFirst.text.toString())
        nav().popBackStack()
        intArrayOf(1, 0, 2).copyInto(CardPicker.pickedCards)
        nav().navigate(R.id.sinoTarotResult)
        idle()
        assertEquals("Yes", (screen() as SinoTarotResult).binding!!.textPaneFirst.text.toString())
    }

    @Test
    fun theDailyTextFollowsTheCardGroupsAndTheSavedMode() {
        // Each key is three cards and a saved mode: the same cards give one text for mode 0 and
        // the next for mode 1, e.g. 1, 19, 2 gives diario1 or diario2.
        val expected = mapOf(listOf(1, 19, 2, 0) to "diario1", listOf(1, 19, 2, 1) to "diario2",
            listOf(0, 2, 4, 0) to "diario3", listOf(0, 2, 4, 1) to "diario4")
        start()
        for ((case, text) in expected) {
            case.take(3).toIntArray().copyInto(CardPicker.pickedCards)
            // Set again before every navigation, since the daily result clears hasSavedMode once
            // it has used it, as checked below.
            MainActivity.hasSavedMode = true
            MainActivity.savedMode = case[3]
            nav().navigate(R.id.diarioTarotResult)
            idle()
            assertEquals(activity.getStringByName(text), (screen() as DiarioTarotResult).binding!!.resultText.text.toString())
            assertFalse(MainActivity.hasSavedMode)
            nav().popBackStack()
        }
    }

    @Test
    fun fourStarsOrMoreOpenTheStoreAndAVoteIsAskedOnce() {
        // Set before opening, since the Result screen and its shared text depend on the spread
        // mode.
        MenuFragment.spreadMode = "gitano"
        open(R.id.result, 4, 9, 17)
        var binding = (screen() as Result).binding!!
        click(binding.vote3)
        // Any star choice reveals voteDone; three stars alone is not what sends the user to the
        // store.
        assertEquals(View.VISIBLE, binding.voteDone.visibility)
        click(binding.vote4)
        // With four stars chosen, voteDone opens the store page for this app's package and hides
        // the rating block.
        click(binding.voteDone)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=dinero.tarotgratis.tarotdinero", store.dataString)
        assertTrue(activity.ratingOpened)
        assertEquals(View.GONE, binding.ctaLayout.visibility)
        assertEquals(activity.getString(R.string.tarotrateonlyinfo), binding.voteText.text.toString())
        // The rated key left at 1 keeps the rating block hidden on later results, here and on the
        // card-of-the-day screen.
        assertEquals(1f, activity.getRating("rated"))

        nav().popBackStack()
        nav().navigate(R.id.result)
        idle()
        binding = (screen() as Result).binding!!
        assertEquals(View.GONE, binding.ctaLayout.visibility)
        nav().navigate(R.id.caraDariaTarotResult)
        idle()
        assertEquals(View.GONE, (screen() as CaraDariaTarotResult).binding!!.ratingLayout.visibility)
    }

    @Test
    fun fewerStarsOnTheCardOfTheDayOpenNoStore() {
        open(R.id.caraDariaTarotResult, 7)
        val binding = (screen() as CaraDariaTarotResult).binding!!
        // The overlay has to be tapped away before the stars can be used; the tap hides it.
        click(binding.overlayButton)
        assertEquals(View.GONE, binding.overlayButton.visibility)
        click(binding.rateButton3)
        assertEquals(View.VISIBLE, binding.submitButton.visibility)
        click(binding.submitButton)
        // Three stars submit without starting the store, but a rating value of 1 is still
        // recorded.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.ratingOpened)
        assertEquals(View.GONE, binding.submitButton.visibility)
        assertEquals(1f, activity.getRatingValue())
    }

    @Test
    fun aSpreadIsSharedEncodedBetweenHeadAndFoot() {
        MenuFragment.spreadMode = "gitano"
        open(R.id.result, 4, 9, 17)
        click((screen() as Result).binding!!.tarotImageView3)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.shareres), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        // The payload wraps the mode tag in asterisks and the three cards in &, % and $ marks,
        // then two ! marks. Cards 4, 9, 17 in gitano give *gitanotarot*&4&%9%$17$!!; the backslash
        // only escapes $ in Kotlin source.
        assertEquals(activity.getString(R.string.tarotcartacabeza) + encoded("*gitanotarot*&4&%9%\$17\$!!") +
            activity.getString(R.string.tarotcartainfo), text)

        nav().popBackStack()
        MainActivity.hasSavedMode = true
        MainActivity.savedMode = 1
        nav().navigate(R.id.diarioTarotResult)
        idle()
        click((screen() as DiarioTarotResult).binding!!.shareButton)
        // The daily share reuses cards 4, 9 and 17, still in pickedCards after popping back, and
        // puts saved mode 1 between the ! marks.
        val daily = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.mensagem_compartir_inicio) + encoded("*tarotDiario*&4&%9%\$17\$!1!") +
            activity.getString(R.string.mensagem_compartir_fim), daily.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aCardIsSharedToTheAppPicked() {
        open(R.id.caraDariaTarotResult, 7)
        val head = activity.getString(R.string.tarotcartacabeza)
        val text = head + encoded("*cartaDiaria*&7&!!") + activity.getString(R.string.tarotcartainfo)
        // Each sheet button maps to the package its intent must target, with the same text for
        // both.
        val sheets = mapOf(R.id.share_whatsapp to "com.whatsapp", R.id.share_messenger to "com.facebook.katana")
        for ((button, pkg) in sheets) {
            click((screen() as CaraDariaTarotResult).binding!!.actionImage)
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            click(dialog.findViewById<View>(button))
            // Choosing a target closes the sheet before the intent starts.
            assertFalse(dialog.isShowing)
            val sent = shadowOf(activity).nextStartedActivity
            assertEquals(pkg, sent.`package`)
            assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT))
        }
        // The first of the two apps when it is installed
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.orca" })
        click((screen() as CaraDariaTarotResult).binding!!.actionImage)
        click((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<View>(R.id.share_messenger))
        assertEquals("com.facebook.orca", shadowOf(activity).nextStartedActivity.`package`)

        nav().popBackStack()
        nav().navigate(R.id.sinoTarotResult)
        idle()
        click((screen() as SinoTarotResult).binding!!.tarotImageView3)
        click((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<View>(R.id.share_other))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Sino's shared payload carries only the first card, 7, in the & marks, with the other
        // card marks left out.
        assertEquals(head + encoded("*sinotarot*&7&!!") + activity.getString(R.string.tarotcartainfo),
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
