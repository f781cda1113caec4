// Stand-in for an unavailable library: a particle system that bursts small images out of a view.
package y2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.random.Random
import z2.a_2
import z2.c_2

/**
 * Bursts count copies of drawableRes from the centre of view, or of the content view, across the
 * window's decor view for one second, then removes them. The ranges come from the modifiers in l:
 * a_2 gives rotation speed, c_2 kind 0 gives the start angle and kind 1 the maximum speeds per
 * millisecond, scaled by density. Once f() or e() is called, frames drawn after that fade or
 * shrink the images. Nothing happens without an activity.
 */
class d_2(private val activity: Activity?, private val drawableRes: Int) {

    val l: MutableList<Any> = mutableListOf()

    private var fadeOut = false
    private var shrink = false

    private class Particle(
        val view: ImageView,
        val startX: Float,
        val startY: Float,
        val speedX: Float,
        val speedY: Float,
        val startRotation: Float,
        val rotationSpeed: Float
    )

    fun f() {
        fadeOut = true
    }

    fun e() {
        shrink = true
    }

    fun d(view: View?, count: Int) {
        val act = activity ?: return
        val root = act.window?.decorView as? ViewGroup ?: return
        val source = view ?: act.findViewById<View>(android.R.id.content) ?: root
        val density = act.resources.displayMetrics.density
        val size = (24f * density).toInt()

        var rotationFrom = 0f
        var rotationTo = 0f
        var turnFrom = 0f
        var turnTo = 0f
        var maxSpeedY = 0f
        var maxSpeedX = 0f
        for (modifier in l) {
            if (modifier is a_2) {
                turnFrom = modifier.a.toFloat()
                turnTo = modifier.b.toFloat()
            } else if (modifier is c_2) {
                if (modifier.kind == 0) {
                    rotationFrom = modifier.b
                    rotationTo = modifier.c
                } else if (modifier.kind == 1) {
                    maxSpeedY = modifier.b
                    maxSpeedX = modifier.c
                }
            }
        }

        val location = IntArray(2)
        source.getLocationInWindow(location)
        val centerX = location[0] + source.width / 2f - size / 2f
        val centerY = location[1] + source.height / 2f - size / 2f

        val particles = ArrayList<Particle>()
        for (i in 0 until count) {
            val image = ImageView(act)
            image.setImageResource(drawableRes)
            root.addView(image, FrameLayout.LayoutParams(size, size))
            val particle = Particle(
                image,
                centerX,
                centerY,
                between(-maxSpeedX, maxSpeedX) * density,
                between(-maxSpeedY, maxSpeedY) * density,
                between(rotationFrom, rotationTo),
                between(turnFrom, turnTo)
            )
            particles.add(particle)
            place(particle, 0f, 0f)
        }

        val duration = 1000L
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            for (particle in particles) {
                place(particle, fraction, fraction * duration)
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                for (particle in particles) {
                    root.removeView(particle.view)
                }
                particles.clear()
            }
        })
        animator.start()
    }

    private fun place(particle: Particle, fraction: Float, millis: Float) {
        val image = particle.view
        image.translationX = particle.startX + particle.speedX * millis
        image.translationY = particle.startY + particle.speedY * millis
        image.rotation = particle.startRotation + particle.rotationSpeed * millis / 1000f
        if (fadeOut) {
            image.alpha = 1f - fraction
        }
        if (shrink) {
            image.scaleX = 1f - fraction
            image.scaleY = 1f - fraction
        }
    }

    private fun between(from: Float, to: Float): Float {
        return from + Random.nextFloat() * (to - from)
    }
}
