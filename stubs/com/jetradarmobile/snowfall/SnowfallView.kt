// Stand-in for an unavailable library: SnowfallView (falling snow); here a plain View with a few static white dots.
package com.jetradarmobile.snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val dots = floatArrayOf(
        0.1f, 0.2f, 0.3f, 0.7f, 0.5f, 0.4f, 0.7f, 0.15f, 0.9f, 0.6f, 0.2f, 0.85f
    )

    /**
     * Draws six fixed dots and never animates them, unlike the library's view, whose flakes keep
     * falling.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = 2f * resources.displayMetrics.density
        var i = 0
        while (i + 1 < dots.size) {
            canvas.drawCircle(dots[i] * width, dots[i + 1] * height, radius, paint)
            i += 2
        }
    }
}
