/*
 * Runs after a reward is granted. It stores the chosen card back in the activity's private
 * preferences, under a key made of "reverse" and the back's name. It then replays the panel's
 * confirm click, using the same view the confirm control holds. firstcard must already hold a
 * back. Nothing happens when the fragment has no activity.
 */
package actions

import android.content.Context
import android.view.View
import androidx.core.content.edit
import app.listeners.TarotClickListener
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import kotlin.jvm.internal.Ref
import listeners.ReverseItem

/**
 * What a granted reward runs (type 8): the card back asked for is unlocked ("reverse" + its name
 * saved), then chosen through the panel's confirm control (card), as a free one is.
 */
class MenuAction(
    val menu: MenuFragment,
    val firstcard: Ref.ObjectRef<ReverseItem?>,
    val card: Ref.ObjectRef<*>,
    val type: Int
) : Runnable {

    override fun run() {
        val name = firstcard.element!!.name
        val activity = menu.activity as MainActivity? ?: return
        activity.getPreferences(Context.MODE_PRIVATE).edit { putString("reverse$name", name) }
        // The click is replayed only while the menu's view binding exists, so a reward that
        // arrives after the menu's view is gone only saves the unlock.
        if (menu.viewBinding != null) TarotClickListener(menu, card, 4).onClick(card.element as View)
    }
}
