package databinding

import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import uk.co.deanwild.flowtextview.FlowTextView

/** The views of result that Result keeps. */
class ResultBinding(
    val root: RelativeLayout,
    val bannerText: TextView,
    val ctaLayout: LinearLayout,
    val votePanel: LinearLayout,
    val voteDone: Button,
    val commonCard: ImageView,
    val commonCard1: ImageView,
    val commonCard2: ImageView,
    val scrollAreaResult: ScrollView,
    val tarotImageView3: ImageView,
    val vote1: ImageButton,
    val vote2: ImageButton,
    val vote3: ImageButton,
    val vote4: ImageButton,
    val vote5: ImageButton,
    val voteText: TextView,
    val textPaneFirst: FlowTextView,
    val textPaneSecond: FlowTextView,
    val textPaneThird: FlowTextView,
    val titleButtonFirst: Button,
    val textCardTriofirst: TextView,
    val textCardTriosecond: TextView,
    val textCardTriothird: TextView,
)
