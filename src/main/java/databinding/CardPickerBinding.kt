package databinding

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.wajahatkarim3.easyflipview.EasyFlipView

/** The views of card_picker, in the order CardPicker looks them up. */
class CardPickerBinding(
    val root: RelativeLayout,
    val cardBack1: ImageView, val cardBack2: ImageView, val cardBack3: ImageView, val cardBack4: ImageView,
    val cardBack5: ImageView, val cardBack6: ImageView, val cardBack7: ImageView,
    val cardsLayout: FrameLayout,
    val flipView1: EasyFlipView, val flipView2: EasyFlipView, val flipView3: EasyFlipView, val flipView4: EasyFlipView,
    val flipView5: EasyFlipView, val flipView6: EasyFlipView, val flipView7: EasyFlipView,
    val cardFront1: ImageView, val cardFront2: ImageView, val cardFront3: ImageView, val cardFront4: ImageView,
    val cardFront5: ImageView, val cardFront6: ImageView, val cardFront7: ImageView,
    val resultLayout: RelativeLayout,
    val resultButton: Button,
    val counterText: TextView,
    val descriptionText: TextView,
    val titleText: TextView,
)
