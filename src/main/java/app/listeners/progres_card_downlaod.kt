/*
 * Each run either shows the ready ad or posts itself again. The progress counter is shared across
 * runs and must start at 0 to get all ten tries.
 */
package app.listeners

import android.os.Handler
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import kotlin.jvm.internal.Ref

/**
 * Waits for the rewarded ad that unlocks a card back, a tick each half second and ten ticks at most:
 * shows the ad once it is there, else gives up and leaves the back locked.
 */
class progres_card_downlaod(
    val activity: MainActivity,
    val progress: Ref.IntRef,
    val menu: MenuFragment,
    val handler: Handler
) : Runnable {

    override fun run() {
        // Polling stops for good once the menu's view is gone, and no further run is posted.
        if (menu.viewBinding == null) return
        if (activity.rewardedAd != null) {
            MenuFragment.hideLoadingView(menu, false)
            activity.showRewardedAd()
            return
        }
        progress.element++
        if (progress.element < 10) {
            handler.postDelayed(this, 500)
        } else {
            MenuFragment.hideLoadingView(menu, true)
        }
    }
}
