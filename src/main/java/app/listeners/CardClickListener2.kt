package app.listeners

import android.view.View
import dinero.tarotgratis.tarotdinero.CardPicker

/** A tap on card index (0..6) of the picker turns it over and deals it, then marks it turned. */
class CardClickListener2(val picker: CardPicker, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val binding = picker.binding!!
        when (index) {
            0 -> {
                picker.revealCard(binding.flipView1, picker.isFlipped1, binding.cardFront1)
                picker.isFlipped1 = true
            }
            1 -> {
                picker.revealCard(binding.flipView2, picker.isFlipped2, binding.cardFront2)
                picker.isFlipped2 = true
            }
            2 -> {
                picker.revealCard(binding.flipView3, picker.isFlipped3, binding.cardFront3)
                picker.isFlipped3 = true
            }
            3 -> {
                picker.revealCard(binding.flipView4, picker.isFlipped4, binding.cardFront4)
                picker.isFlipped4 = true
            }
            4 -> {
                picker.revealCard(binding.flipView5, picker.isFlipped5, binding.cardFront5)
                picker.isFlipped5 = true
            }
            5 -> {
                picker.revealCard(binding.flipView6, picker.isFlipped6, binding.cardFront6)
                picker.isFlipped6 = true
            }
            else -> {
                // The seventh card's flag is isReady, the one flag beside these six that a reset clears
                picker.revealCard(binding.flipView7, picker.isReady, binding.cardFront7)
                picker.isReady = true
            }
        }
    }
}
