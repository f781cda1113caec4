package binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dinero.tarotgratis.tarotdinero.BlurView
import dinero.tarotgratis.tarotdinero.RotateLoading

/** The views of fragment_menu that MenuFragment keeps, in the order it passes them. */
class FragmentMenuBinding(
    val root: RelativeLayout,
    val settingsButton: ImageView,
    val gitanoEntry: ImageView,
    val trabajoEntry: ImageView,
    val sinoEntry: ImageView,
    val loadingLayout: RelativeLayout,
    val reverseIcon: ImageView,
    val reverseText: TextView,
    val cartaEntry: ImageView,
    val diarioEntry: ImageView,
    val seasonalImage: ImageView,
    val articlesEntry: ImageView,
    val promoButton: ImageView,
    val moonButton: ImageView,
    val seasonalLayout: RelativeLayout,
    val loadingView: BlurView,
    val appsRecycler: RecyclerView,
    val wallpapersEntry: ImageView,
    val backsEntry: ImageView,
    val reverseGrid: RecyclerView,
    val blurOverlay: BlurView,
    val reverseSelector: LinearLayout,
    val reverseTitle: TextView,
    val rotateLoading: RotateLoading,
    val reverseButton: LinearLayout,
    val startButton: ImageView,
    val menuHeader: ImageView,
)
