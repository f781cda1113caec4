// Stand-in for an unavailable library: a blur view; it does not blur, it only shows the overlay colour as a backdrop.
package dinero.tarotgratis.tarotdinero

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Paints overlayColor as its own background and ignores activity, view and radius; the real
 * BlurView blurs the content behind it.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun setupWith(activity: Activity, view: View, radius: Float, overlayColor: Int) {
        setBackgroundColor(overlayColor)
    }
}
