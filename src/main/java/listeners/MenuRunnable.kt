/*
 * Runs menu work on a background thread and hands UI changes back through runOnUiThread. The
 * fragment's viewBinding is checked first there, because its view may be gone by the time the work
 * ends.
 */
package listeners

import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import org.json.JSONArray

/**
 * The menu's work off the UI thread: type 4 fetches the other-apps list from the server and shows
 * it, type 2 refreshes the card-back button after the wait for a rewarded ad.
 */
class MenuRunnable(val menu: MenuFragment, val type: Int) : Runnable {

    override fun run() {
        // A detached fragment has no activity, and then nothing is done.
        val activity = menu.activity ?: return
        if (type == 4) {
            val list = MainActivity.fetch("apps.json")?.let { String(it) }
            // A null fetch makes list!! throw, and text that isn't a JSON array throws too; both
            // leave appListJson as "error", which ends the work before the UI thread.
            MenuFragment.appListJson = try {
                JSONArray(list!!)
                list
            } catch (e: Exception) {
                "error"
            }
            if (MenuFragment.appListJson == "error") return
            activity.runOnUiThread {
                if (menu.viewBinding != null) menu.loadAppList(MenuFragment.appListJson)
            }
        } else {
            activity.runOnUiThread {
                if (menu.viewBinding != null) MenuFragment.updateCardState(menu, MainActivity.selectedReverse.name)
            }
        }
    }
}
