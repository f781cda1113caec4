/*
 * Wires the card-back panel: a three-column grid of MainActivity.reverseList, and a confirm button
 * that receives a reference to itself. It then restores the saved choice.
 */
package callbacks

import adapters.GridAdapter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.listeners.TarotClickListener
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import kotlin.jvm.internal.Ref
import listeners.ReverseCallback

/**
 * Tells the menu (type 1) that the content loaded at start is there: the card-back panel lists the
 * designs, its button confirms the choice, and the saved choice is restored.
 */
class LoadCallback(val menu: MenuFragment, val type: Int) {

    fun onLoaded() {
        val binding = menu.viewBinding ?: return
        binding.reverseGrid.layoutManager = GridLayoutManager(menu.context, 3)
        binding.reverseGrid.adapter = GridAdapter(menu, MainActivity.reverseList)
        // TarotClickListener takes the view through a Ref, in the same way MenuAction passes it.
        val button = Ref.ObjectRef<View>()
        button.element = binding.reverseButton
        binding.reverseButton.setOnClickListener(TarotClickListener(menu, button, 4))
        val saved = (menu.activity as MainActivity).readPreference("sel_rev") ?: ""
        // If no name is saved, or the saved name is no longer in the list, the current selection
        // is left as it is.
        if (MainActivity.reverseList.any { it.name == saved }) ReverseCallback(menu, 0).onSelected(saved)
    }
}
