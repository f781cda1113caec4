package listeners

/**
 * A design of the cards' back, from the content loaded at start: its name ("" for the default
 * design), its type (1 and 2 are free, any other is unlocked by a rewarded ad) and its image on the
 * server.
 */
class ReverseItem(var name: String = "", var type: Int = 0, var image: String? = null)
