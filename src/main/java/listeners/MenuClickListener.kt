/*
 * Handles each menu tap by the type number fixed when the listener is made. Spreads go through the
 * fragment's openSpread with a mode name. The articles and wallpapers screens open through
 * navigation only when their loaded list is non-empty. The card-back panel is shown or hidden by
 * changing its visibility.
 */
package listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.navigation.Navigation
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import dinero.tarotgratis.tarotdinero.R

/**
 * The menu's controls. 1 start: the gypsy spread; 2 promo: the first app of the list; 3 settings:
 * the app's system settings; 4 moon: the articles; 5 a tap on the card-back panel outside its
 * controls closes it. The entries: 6 to 10 the spreads, 11 the articles, 12 the wallpapers and 13
 * the card-back panel.
 */
class MenuClickListener(val menu: MenuFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            1 -> menu.openSpread("gitano")
            // Opens the link of the first app in the adapter's list; before that list has loaded
            // nothing happens.
            2 -> menu.adapter?.apps?.firstOrNull()?.let {
                menu.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.link)))
            }
            3 -> menu.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", v.context.packageName, null))
            )
            4, 11 -> open(v, R.id.articles, MainActivity.articleItems)
            5 -> menu.viewBinding!!.reverseSelector.visibility = View.GONE
            in 6..10 -> menu.openSpread(MODES[type - 6])
            12 -> open(v, R.id.wallpapers, MainActivity.wallpaperItems)
            else -> menu.viewBinding!!.reverseSelector.visibility = View.VISIBLE
        }
    }

    /** The articles and the wallpapers come with the content loaded from the server. */
    private fun open(v: View, destination: Int, items: List<*>) {
        // Empty means the content never loaded, since only loadContent fills these lists.
        if (items.isEmpty()) {
            (menu.activity as MainActivity).showMessage(menu.getString(R.string.no_connection))
        } else {
            Navigation.findNavController(v).navigate(destination)
        }
    }

    companion object {
        private val MODES = arrayOf("gitano", "trabajo", "sino", "carta", "diario")
    }
}
