/*
 * Binds each card-back design to an item view and frames the selected one by painting its
 * background gold. Taps go to MainActivity.reverseCallback by the back's name; the adapter itself
 * changes no selection.
 */
package adapters

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import dinero.tarotgratis.tarotdinero.R
import listeners.ReverseItem

/** The grid of card-back designs in the menu's panel: the selected one is framed, a tap selects one. */
class GridAdapter(val menu: MenuFragment, val backs: List<ReverseItem>) : RecyclerView.Adapter<ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder.inflate(parent)

    override fun getItemCount() = backs.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val card = backs[position]
        holder.title.text = card.name
        // A back with a null or empty image path shows the bundled back. Otherwise the path is
        // appended to the server address.
        if (card.image.isNullOrEmpty()) {
            holder.image.setImageResource(R.drawable.card_back)
        } else {
            Glide.with(menu).load(MainActivity.serverUrl + card.image).placeholder(R.drawable.card_back).into(holder.image)
        }
        // Selection is matched by name, so two backs with the same name would both be framed.
        val selected = card.name == MainActivity.selectedReverse.name
        holder.itemView.setBackgroundColor(if (selected) menu.resources.getColor(R.color.gold, null) else Color.TRANSPARENT)
        // The tap does nothing while no callback is registered.
        holder.itemView.setOnClickListener { MainActivity.reverseCallback?.onSelected(card.name) }
    }
}
