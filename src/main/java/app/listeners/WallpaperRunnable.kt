/*
 * Runs the wallpaper preview steps for the wallpapers fragment, with actionType choosing the step.
 * Step 2 sets up the blur view and posts step 0 onto that view, so the preview opens only after
 * the blur setup. Step 0 shows the blurred panel and card, loads the image into both previews and
 * wires the apply, download and close buttons. Step 1, the default of the secondary constructor,
 * posts the wallpaper id to wallpaperLog.php on serverUrl, waits for that thread, then runs step 3
 * on the UI thread to log an event.
 */
package app.listeners

import android.view.View
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import common.WallpaperItem
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.R
import dinero.tarotgratis.tarotdinero.wallpapers
import kotlin.jvm.internal.Ref
import network.PostRequestThread

class WallpaperRunnable(
    val context: wallpapers,
    val clase: Ref.ObjectRef<WallpaperItem?>,
    val actionType: Int
) : Runnable {

    /**
     * Sets actionType to 1, the server-log step.
     */
    constructor(clase: Ref.ObjectRef<WallpaperItem?>, context: wallpapers) : this(context, clase, 1)

    override fun run() {
        when (actionType) {
            0 -> {
                context.binding!!.blurView.visibility = View.VISIBLE
                context.binding!!.blurView.startAnimation(
                    AnimationUtils.loadAnimation(
                        context.requireContext(),
                        R.anim.fab_open
                    )
                )
                context.binding!!.wallpaperCard.startAnimation(
                    AnimationUtils.loadAnimation(
                        context.requireContext(),
                        R.anim.fab_drop_down
                    )
                )
                // Loads the same image URL twice, center-cropped and without Glide's transition,
                // into the sharp preview and the blurred background.
                Glide.with(context.requireActivity())
                    .load(clase.element!!.imageUrl!!)
                    .apply(RequestOptions.centerCropTransform())
                    .dontAnimate().into(context.binding!!.wallpaperPreview)
                Glide.with(context.requireActivity())
                    .load(clase.element!!.imageUrl!!)
                    .apply(RequestOptions.centerCropTransform())
                    .dontAnimate().into(context.binding!!.wallpaperBlurred)
                (context.activity as MainActivity).addAnimToBtnShare(context.binding!!.btnApply)
                (context.activity as MainActivity).addAnimToBtnShare(context.binding!!.btnClose)
                (context.activity as MainActivity).addAnimToBtnShare(context.binding!!.btnDownload)
                // Binds WallpaperActionListener type 0 to the apply button and type 1 to the
                // download button.
                context.binding!!.btnApply.setOnClickListener(WallpaperActionListener(context, clase, 0))
                context.binding!!.btnClose.setOnClickListener(WallpaperCloseListener(context, 0))
                context.binding!!.btnDownload.setOnClickListener(WallpaperActionListener(context, clase, 1))
            }
            1 -> {
                val thisDownloader = PostRequestThread(
                    MainActivity.serverUrl + "wallpaperLog.php", "POST", arrayOf("id"), arrayOf(clase.element!!.id)
                )
                thisDownloader.start()
                // Blocks the calling thread until the request thread ends, whatever its outcome.
                while (thisDownloader.isAlive) {
                    // Espera activa hasta que termine la petición
                }
                // Step 3 falls into the else branch, which is also reached by any other
                // actionType. It logs an event named "logwallpaper" plus the wallpaper id.
                context.requireActivity().runOnUiThread(WallpaperRunnable(context, clase, 3))
            }
            2 -> {
                context.binding!!.blurView.setupWith(
                    context.requireActivity(),
                    context.binding!!.blurView,
                    MainActivity.blurRadius,
                    MainActivity.blurOverlayColor
                )
                // Posting to the blur view queues step 0 behind the setup call above.
                context.binding!!.blurView.post(WallpaperRunnable(context, clase, 0))
            }
            else -> {
                (context.activity as MainActivity).logEvent(
                    1f,
                    "logwallpaper" + clase.element!!.id
                )
            }
        }
    }
}
