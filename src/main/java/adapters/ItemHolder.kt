/*
 * Looks up the image and title views once for each inflated item_image row. Rows are inflated
 * without being attached to the parent, so that RecyclerView can attach them itself.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dinero.tarotgratis.tarotdinero.R

/** The views of one entry (item_image) of the app's lists and grids. */
class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.item_image)
    val title: TextView = view.findViewById(R.id.item_title)

    companion object {
        fun inflate(parent: ViewGroup) =
            ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false))
    }
}
