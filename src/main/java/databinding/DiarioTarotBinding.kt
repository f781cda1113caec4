package databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/** The views of diario_tarot that DiarioTarotResult keeps. */
class DiarioTarotBinding(
    val root: RelativeLayout,
    val cardImage1: ImageView,
    val cardImage2: ImageView,
    val cardImage3: ImageView,
    val resultText: TextView,
    val shareButton: ImageView,
    val diarioButton: Button,
    val cardTitle1: TextView,
    val cardTitle2: TextView,
    val cardTitle3: TextView,
)
