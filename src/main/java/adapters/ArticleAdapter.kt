/*
 * Shows the articles as titled images. A tap hands the article to the article screen through the
 * static MainActivity.currentArticle, then navigates there.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dinero.tarotgratis.tarotdinero.ArticleItem
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.R

/** The list of articles: a tap opens the article. */
class ArticleAdapter(
    val context: Context,
    val activity: MainActivity,
    val list: ArrayList<ArticleItem>
) : RecyclerView.Adapter<ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder.inflate(parent)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]
        holder.title.text = item.title
        Glide.with(context).load(item.imageUrl).into(holder.image)
        holder.itemView.setOnClickListener {
            // Must be set before navigating, because the article screen reads it with !! when its
            // view is created and would throw on null.
            MainActivity.currentArticle = item
            Navigation.findNavController(it).navigate(R.id.article)
        }
    }
}
