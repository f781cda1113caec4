// Stand-in for the ad network (banner, interstitial and rewarded ads), which cannot be had here.
// It loads no ad: only a test's own call sets fill (ads load) or reward (a shown rewarded ad pays).
package ads

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

object AdNetwork {
    var fill = false
    var reward = false
    /** How many ads were asked for and shown, for the tests to read. */
    var requests = 0
    var shown = 0
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    /** Asks for a banner: the ad, or null when none is served. */
    fun load(): Any? {
        AdNetwork.requests++
        text = if (AdNetwork.fill) "Ad" else ""
        return if (AdNetwork.fill) this else null
    }

    fun destroy() {
        text = ""
    }
}

class InterstitialAd private constructor() {

    fun show(activity: Activity) {
        AdNetwork.shown++
    }

    companion object {
        fun load(): InterstitialAd? {
            AdNetwork.requests++
            return if (AdNetwork.fill) InterstitialAd() else null
        }
    }
}

class RewardedAd private constructor() {

    /** Shows the ad; onReward runs when it pays. */
    fun show(activity: Activity, onReward: () -> Unit) {
        AdNetwork.shown++
        if (AdNetwork.reward) onReward()
    }

    companion object {
        fun load(): RewardedAd? {
            AdNetwork.requests++
            return if (AdNetwork.fill) RewardedAd() else null
        }
    }
}
