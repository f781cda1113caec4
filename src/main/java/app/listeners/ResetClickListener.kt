/*
 * Handles a tap that clears the card picker's flip and pick state, tells the hosting MainActivity
 * through onCardsReset, and then navigates to actionId from the fragment's view, so the next
 * screen starts with no cards picked.
 */
package app.listeners

import android.view.View
import androidx.navigation.Navigation
import dinero.tarotgratis.tarotdinero.CardPicker
import dinero.tarotgratis.tarotdinero.MainActivity

internal class ResetClickListener(
    private val picker: CardPicker,
    private val fragment: CardPicker,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        picker.isReady = false

        picker.isFlipped1 = false
        picker.isFlipped2 = false
        picker.isFlipped3 = false
        picker.isFlipped4 = false
        picker.isFlipped5 = false
        picker.isFlipped6 = false
        picker.pickIndex = 0

        val mainActivity = picker.activity as MainActivity
        
        mainActivity.onCardsReset()

        val rootView = fragment.requireView()
        Navigation.findNavController(rootView).navigate(actionId)
    }
}
