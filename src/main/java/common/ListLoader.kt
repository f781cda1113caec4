/*
 * Replaces the shared list's contents in place, so every holder of the same Ref, such as
 * PickerLoader, sees the new items.
 */
package common

import dinero.tarotgratis.tarotdinero.wallpapers
import kotlin.jvm.internal.Ref

/** Holds the wallpapers that the screen lists (params.element), for the picker. */
class ListLoader(val params: Ref.ObjectRef<ArrayList<WallpaperItem>>, val fragment: wallpapers) {

    fun load(items: List<WallpaperItem>) {
        params.element.clear()
        params.element.addAll(items)
    }
}
