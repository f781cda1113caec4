// Stand-in for an unavailable library: EasyFlipView, a two-faced card that flips between its two child views.
package com.wajahatkarim3.easyflipview

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class EasyFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        cameraDistance = 8000f * resources.displayMetrics.density
        if (childCount >= 2) {
            getChildAt(0).visibility = View.VISIBLE
            getChildAt(1).visibility = View.INVISIBLE
        }
    }

    fun flipTheView() {
        if (childCount < 2) {
            return
        }
        val first = getChildAt(0)
        val second = getChildAt(1)
        if (first.visibility == View.VISIBLE) {
            first.visibility = View.INVISIBLE
            second.visibility = View.VISIBLE
        } else {
            first.visibility = View.VISIBLE
            second.visibility = View.INVISIBLE
        }
        // The attribute set is ignored, so every flip takes a fixed 300 ms, unlike the library,
        // which reads its flip settings from XML.
        val animator = ObjectAnimator.ofFloat(this, View.ROTATION_Y, 90f, 0f)
        animator.duration = 300L
        animator.start()
    }
}
