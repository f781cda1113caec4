package databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.sofakingforever.stars.AnimatedStarsView

/** The views of sin_t_result that SinoTarotResult keeps. */
class SinoTarotResultBinding(
    val root: RelativeLayout,
    val commonCard: ImageView,
    val commonCard1: ImageView,
    val commonCard2: ImageView,
    val tarotImageView3: ImageView,
    val animatedStars: AnimatedStarsView,
    val textPaneFirst: TextView,
    val titleButtonFirst: Button,
    val textCardTriofirst: TextView,
    val textCardTriosecond: TextView,
    val textCardTriothird: TextView,
)
