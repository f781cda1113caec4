/*
 * One layout serves both list screens. It holds the list with its title, empty, progress, hint and
 * bottom views. It also holds the wallpaper preview, with its blurred copy and the Apply, Close
 * and Download buttons, inside a blur overlay.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dinero.tarotgratis.tarotdinero.BlurView
import dinero.tarotgratis.tarotdinero.R

/** The views of fragment_list: the list of the articles or the wallpapers, and the wallpaper preview. */
class FragmentListBinding(val root: View) {
    val titleView: TextView = root.findViewById(R.id.title_view)
    /**
     * Made visible by ImageLoadListener when a list screen's first image fails to load.
     */
    val emptyView: View = root.findViewById(R.id.empty_view)
    val progressView: View = root.findViewById(R.id.progress_view)
    val hintView: View = root.findViewById(R.id.hint_view)
    val bottomView: View = root.findViewById(R.id.bottom_view)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val imageView: ImageView = root.findViewById(R.id.image_view)
    val messageText: TextView = root.findViewById(R.id.message_text)
    val actionButton: ImageView = root.findViewById(R.id.action_button)
    /**
     * Hiding this overlay is what closes the preview.
     */
    val blurView: BlurView = root.findViewById(R.id.blur_view)
    val wallpaperCard: View = root.findViewById(R.id.wallpaper_card)
    /**
     * Apply and Save use this view's current drawable, so they work only after the preview has
     * loaded.
     */
    val wallpaperPreview: ImageView = root.findViewById(R.id.wallpaper_preview)
    val wallpaperBlurred: ImageView = root.findViewById(R.id.wallpaper_blurred)
    val btnApply: Button = root.findViewById(R.id.btn_apply)
    val btnClose: Button = root.findViewById(R.id.btn_close)
    val btnDownload: Button = root.findViewById(R.id.btn_download)

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentListBinding(inflater.inflate(R.layout.fragment_list, container, false))
    }
}
