// Stand-in for an unavailable library: FlowTextView (text flowing around images); here a plain TextView.
package uk.co.deanwild.flowtextview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/**
 * A plain TextView whose setTextSize(Float) reads the size as pixels, whereas TextView reads it as
 * scaled sp.
 */
class FlowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    // The callers pass the size in pixels.
    override fun setTextSize(size: Float) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
