// Stand-in for an unavailable library: FadingEdgeLayout (a layout with faded edges); here a plain FrameLayout.
package com.bosphere.fadingedgelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Draws no faded edges, unlike the library's layout.
 */
class FadingEdgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
