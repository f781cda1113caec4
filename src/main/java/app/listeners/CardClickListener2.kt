/*
 * Maps a tap's index onto three parallel lists: flip views, front images and the picker's boolean
 * properties. The same index in each list belongs to the same card.
 */
package app.listeners

import android.view.View
import dinero.tarotgratis.tarotdinero.CardPicker

/** A tap on card index (0..6) of the picker turns it over and deals it, then marks it turned. */
class CardClickListener2(val picker: CardPicker, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val binding = picker.binding!!
        // An index outside 0..6 throws from the list lookups below.
        val flips = listOf(
            binding.flipView1, binding.flipView2, binding.flipView3, binding.flipView4,
            binding.flipView5, binding.flipView6, binding.flipView7
        )
        val fronts = listOf(
            binding.cardFront1, binding.cardFront2, binding.cardFront3, binding.cardFront4,
            binding.cardFront5, binding.cardFront6, binding.cardFront7
        )
        // The seventh card's flag is isReady, the one flag beside these six that a reset clears
        val flags = listOf(
            picker::isFlipped1, picker::isFlipped2, picker::isFlipped3, picker::isFlipped4,
            picker::isFlipped5, picker::isFlipped6, picker::isReady
        )
        // The flag is read before it is set, so revealCard learns whether this card was already
        // turned. The tap is passed on either way.
        picker.revealCard(flips[index], flags[index].get(), fronts[index])
        flags[index].set(true)
    }
}
