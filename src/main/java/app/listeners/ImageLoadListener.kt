/*
 * A Glide request listener that acts only on failure. It logs the type and the model, and for the
 * two list screens it shows the empty view if their binding still exists.
 */
package app.listeners

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dinero.tarotgratis.tarotdinero.articles
import dinero.tarotgratis.tarotdinero.wallpapers

/**
 * Follows the preload of a screen's first image: type 0 the card of the day, 2 the articles, 3 the
 * wallpapers. When it fails, a list screen shows its empty view.
 */
class ImageLoadListener(val fragment: Fragment, val type: Int) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        Log.w("ImageLoadListener", "preload $type of $model failed", e)
        // Type 0, and any other type, only logs.
        when (type) {
            2 -> (fragment as articles).binding?.emptyView?.visibility = View.VISIBLE
            3 -> (fragment as wallpapers).binding?.emptyView?.visibility = View.VISIBLE
        }
        // Returning false lets Glide go on with its own error handling for the target.
        return false
    }

    /**
     * Returning false lets Glide set the resource on the target as usual.
     */
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ) = false
}
