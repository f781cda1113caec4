/*
 * A rating of -1 for the wallpaper's "wp" tag counts as locked, unless the whole app is unlocked.
 */
package common

import android.view.View
import app.listeners.WallpaperActionListener
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.R
import dinero.tarotgratis.tarotdinero.wallpapers
import kotlin.jvm.internal.Ref

/**
 * The wallpaper screen's action button (type 2) and the preview's Apply (0) and Save (1): a locked
 * wallpaper asks for the rewarded ad that unlocks it, an unlocked one is applied (0) or saved.
 */
class WallpaperButtonListener(
    val fragment: wallpapers,
    val params: Ref.ObjectRef<WallpaperItem?>,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = fragment.activity as MainActivity
        val tag = "wp" + params.element!!.id
        if (activity.getRating(tag) == -1f && !MainActivity.isUnlocked) {
            // Kept for when the reward is granted. It logs the tag with value 1, then refreshes
            // the buttons if the view still exists.
            activity.pendingReward = Runnable {
                activity.logEvent(1f, tag)
                if (fragment.binding != null) wallpapers.updateButtons(params, fragment)
            }
            activity.showLoading()
            if (activity.rewardedAd != null) {
                activity.showRewardedAd()
            } else {
                activity.showMessage(fragment.getString(R.string.no_ad))
            }
        } else {
            // Example: type 2, the screen's action button, saves the image just as Save does.
            WallpaperActionListener(fragment, params, if (type == 0) 0 else 1).use()
        }
    }
}
