/*
 * Lists wallpapers by tag and image. On construction it hands its list to the wallpaper screen's
 * list loader, so the picker can later find items by position.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import common.WallpaperItem
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.wallpapers

/** The list of wallpapers, handed to the screen's list loader: a tap picks one. */
class WallpaperAdapter(
    val context: Context,
    val activity: MainActivity,
    val list: ArrayList<WallpaperItem>
) : RecyclerView.Adapter<ItemHolder>() {

    init {
        // Runs only if the static loader is already set; otherwise the picker's list keeps its old
        // contents.
        wallpapers.listLoader?.load(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder.inflate(parent)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]
        holder.title.text = item.tag
        Glide.with(context).load(item.imageUrl).into(holder.image)
        // bindingAdapterPosition is read at tap time, so it gives the row's current position
        // rather than the one it had when bound.
        holder.itemView.setOnClickListener { wallpapers.pickerLoader?.pick(holder.bindingAdapterPosition) }
    }
}
