// Stand-in for an unavailable library: AnimatedStarsView, a view of small twinkling white stars.
package com.sofakingforever.stars

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin
import kotlin.random.Random

class AnimatedStarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Always 40 white stars, and the attribute set is never read, unlike the library, whose star
     * count and colours come from XML attributes.
     */
    private val starCount = 40
    private val xs = FloatArray(starCount) { Random.nextFloat() }
    private val ys = FloatArray(starCount) { Random.nextFloat() }
    private val sizes = FloatArray(starCount) { 1f + Random.nextFloat() * 1.5f }
    private val phases = FloatArray(starCount) { Random.nextFloat() * 6.28f }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var running = false

    private val ticker = object : Runnable {
        override fun run() {
            postInvalidate()
            if (running) {
                postDelayed(this, 50L)
            }
        }
    }

    fun onStart() {
        if (running) {
            return
        }
        running = true
        post(ticker)
    }

    fun onStop() {
        running = false
        removeCallbacks(ticker)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = resources.displayMetrics.density
        val time = SystemClock.uptimeMillis() / 400f
        for (i in 0 until starCount) {
            val level = (sin(time + phases[i]) + 1f) / 2f
            paint.alpha = (60 + level * 195).toInt()
            canvas.drawCircle(xs[i] * width, ys[i] * height, sizes[i] * density, paint)
        }
    }
}
