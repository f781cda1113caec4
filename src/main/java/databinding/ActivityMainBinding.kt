/*
 * Looks up the main layout's views once, at construction. The banner's ad view and its close
 * button are grouped in a nested holder.
 */
package databinding

import ads.AdView
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import dinero.tarotgratis.tarotdinero.R

/** The views of activity_main: the screens' host, the intro overlay and the banner. */
class ActivityMainBinding(val root: FrameLayout) {
    val mainContent: View = root.findViewById(R.id.nav_host)
    val introOverlay: View = root.findViewById(R.id.intro_overlay)
    val introBackground: View = root.findViewById(R.id.intro_background)
    val introClose: View = root.findViewById(R.id.intro_close)
    val bannerContainer: View = root.findViewById(R.id.banner_container)
    val bannerLayout = BannerLayout(root)

    class BannerLayout(root: View) {
        val adView: AdView = root.findViewById(R.id.ad_view)
        val bannerClose: View = root.findViewById(R.id.banner_close)
    }

    companion object {
        /**
         * Inflated without a parent, so the layout parameters that the root's XML declares are not
         * applied.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null) as FrameLayout)
    }
}
