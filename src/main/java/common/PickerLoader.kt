/*
 * Runs on the caller's thread except for the last step. That step runs on a new thread, so the
 * server logging stays off the UI thread.
 */
package common

import app.listeners.WallpaperRunnable
import dinero.tarotgratis.tarotdinero.wallpapers
import kotlin.jvm.internal.Ref

/**
 * Picks a listed wallpaper into params: the action button shows whether it is locked, its preview
 * opens and the view is logged on the server.
 */
class PickerLoader(
    val params: Ref.ObjectRef<WallpaperItem?>,
    val fragment: wallpapers,
    val listParams: Ref.ObjectRef<ArrayList<WallpaperItem>>
) {

    fun pick(position: Int) {
        // position must be a valid index into the shared list.
        params.element = listParams.element[position]
        wallpapers.updateButtons(params, fragment)
        WallpaperRunnable(fragment, params, 2).run()
        Thread(WallpaperRunnable(params, fragment)).start()
    }
}
