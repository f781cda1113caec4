/*
 * Handles the menu's card-back choice. name must be one of reverseList's names, else find's !!
 * throws.
 */
package listeners

import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment

/**
 * The menu's card-back choice (type 0): selects the design of that name, shows on the panel's button
 * whether it is locked, and makes it the deck's back once it is the saved choice.
 */
class ReverseCallback(val menu: MenuFragment, val type: Int) {

    fun onSelected(name: String) {
        val card = MainActivity.reverseList.find { it.name == name }!!
        MainActivity.selectedReverse = card
        MenuFragment.updateCardState(menu, name)
        // An unset "sel_rev" reads as "", so the default design, whose name is "", matches when
        // nothing is saved.
        if (name == ((menu.activity as MainActivity).readPreference("sel_rev") ?: "")) {
            MainActivity.deckStyle = card
        }
        menu.viewBinding!!.reverseGrid.adapter?.notifyDataSetChanged()
    }
}
