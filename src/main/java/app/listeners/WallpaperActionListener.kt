/*
 * Clicks go through WallpaperButtonListener, which decides between asking for the unlocking ad and
 * calling use. use then takes the bitmap from the preview view rather than loading the image
 * again.
 */
package app.listeners

import android.Manifest
import android.app.WallpaperManager
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import common.WallpaperButtonListener
import common.WallpaperItem
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.R
import dinero.tarotgratis.tarotdinero.wallpapers
import kotlin.jvm.internal.Ref

/**
 * The preview's buttons: type 0 sets the previewed image as the device's wallpaper, 1 saves it to
 * Pictures. A locked wallpaper takes the action button's path, which asks for the ad that unlocks it.
 */
class WallpaperActionListener(
    val fragment: wallpapers,
    val clase: Ref.ObjectRef<WallpaperItem?>,
    val type: Int
) : View.OnClickListener {

    /**
     * Passes its own type on; WallpaperButtonListener turns 0 into apply and any other value into
     * save.
     */
    override fun onClick(v: View) = WallpaperButtonListener(fragment, clase, type).onClick(v)

    /** Applies or saves the previewed image, once the wallpaper is unlocked. */
    fun use() {
        val activity = fragment.activity as MainActivity
        // Nothing to use while the preview has not loaded
        val drawable = fragment.binding!!.wallpaperPreview.drawable
        if (drawable == null) {
            activity.showMessage(fragment.getString(R.string.imnotsaved))
            return
        }
        // Works for any kind of drawable the preview holds, not only bitmap drawables.
        val bitmap = drawable.toBitmap()
        if (type == 0) {
            // Sets the device's wallpaper through WallpaperManager, which needs the SET_WALLPAPER
            // permission.
            WallpaperManager.getInstance(activity).setBitmap(bitmap)
            activity.showMessage(fragment.getString(R.string.wallpaper_set))
            return
        }
        // Example: wallpaper id 12 is saved as wallpaper12.jpg, so saving the same wallpaper twice
        // reuses the name.
        val fileName = "wallpaper" + clase.element!!.id + ".jpg"
        // Before Android 10 writing to Pictures needs the storage permission
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT < 29 &&
            ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
        ) {
            // The bitmap and the file name are kept on the fragment, because the answer to a
            // permission request arrives later in a separate callback.
            fragment.pendingBitmap = bitmap
            fragment.pendingFileName = fileName
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(permission), fragment.permissionRequestCode)
        } else {
            // On Android 10 and up, or when the permission is already granted, the image is saved
            // at once.
            fragment.saveImage(activity, bitmap, fileName)
        }
    }
}
