package common

/** A wallpaper of the content loaded at start: its image's address, its tags and its id. */
class WallpaperItem(var imageUrl: String? = null, var tag: String? = null, var id: Int = 0)
