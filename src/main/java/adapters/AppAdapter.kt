/*
 * Binds the menu's list of other apps into shared item views, loading each icon with Glide. A tap
 * opens the app's link in whatever activity handles a view intent.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.R
import models.AppItem

/** The menu's grid of other apps: a tap opens the app's link. */
class AppAdapter : RecyclerView.Adapter<ItemHolder>() {
    /**
     * Both context and mainActivity must be set before the adapter binds anything; reading an
     * unset lateinit property throws.
     */
    lateinit var context: Context
    lateinit var mainActivity: MainActivity
    /**
     * Filled by the caller. This class never calls a notify method, so the caller must do so after
     * changing the list.
     */
    var apps = ArrayList<AppItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder.inflate(parent)

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val app = apps[position]
        holder.title.text = app.title
        // The image comes from the app's server by its name, unless the entry gives its own address
        val address = app.imageLink.ifEmpty { MainActivity.serverUrl + "img/" + app.image + ".png" }
        // The same placeholder covers both the load in progress and a failed load.
        Glide.with(context).load(address).placeholder(R.drawable.app_placeholder)
            .error(R.drawable.app_placeholder).into(holder.image)
        holder.itemView.setOnClickListener {
            mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.link)))
        }
    }
}
