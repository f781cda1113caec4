/*
 * Pops the navigation back stack down to the menu screen, keeping the menu itself as the
 * destination shown.
 */
package actions

import android.view.View
import androidx.navigation.Navigation
import dinero.tarotgratis.tarotdinero.R

/** Leads from the daily reading back to the menu. */
class DiarioButtonListener : View.OnClickListener {

    override fun onClick(v: View) {
        Navigation.findNavController(v).popBackStack(R.id.menuFragment, false)
    }
}
