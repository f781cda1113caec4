// Stand-in for an unavailable library: RotateLoading, a rotating arc loading spinner.
package dinero.tarotgratis.tarotdinero

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Draws one fixed white 270-degree arc and spins the whole view once a second; show() starts the
 * animator only once, and hide() cancels it, resets the rotation and sets GONE.
 */
class RotateLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4f * resources.displayMetrics.density
    }
    private val oval = RectF()
    private var animator: ObjectAnimator? = null

    fun show() {
        visibility = View.VISIBLE
        if (animator == null) {
            val rotate = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f)
            rotate.duration = 1000L
            rotate.repeatCount = ValueAnimator.INFINITE
            rotate.interpolator = LinearInterpolator()
            rotate.start()
            animator = rotate
        }
    }

    fun hide() {
        animator?.cancel()
        animator = null
        rotation = 0f
        visibility = View.GONE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(oval, 0f, 270f, false, paint)
    }
}
