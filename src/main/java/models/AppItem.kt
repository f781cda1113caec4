/*
 * Plain holder whose fields all start as empty strings; MenuClickListener opens link.
 */
package models

/** An entry of the menu's other-apps list. */
class AppItem {
    var title = ""
    var image = ""
    var link = ""
    var appId = ""
    var imageLink = ""
}
