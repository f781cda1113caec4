package databinding

import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

/** The views of tarot_result that CaraDariaTarotResult keeps, in the order it passes them. */
class TarotResultBinding(
    val root: RelativeLayout,
    val ratingMessage: TextView,
    val cardImage: ImageView,
    val ratingLayout: LinearLayout,
    val rateButtons: LinearLayout,
    val submitButton: Button,
    val moreMail: ImageView,
    val scrollView: ScrollView,
    val cardText: TextView,
    val actionImage: ImageView,
    val rateButton1: ImageButton,
    val rateButton2: ImageButton,
    val rateButton3: ImageButton,
    val rateButton4: ImageButton,
    val rateButton5: ImageButton,
    val cardTitle: TextView,
    val overlayButton: Button,
    val cardOpen: TextView,
)
