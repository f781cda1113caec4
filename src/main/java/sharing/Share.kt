/*
 * Builds a plain-text ACTION_SEND carrying the store address made from the running app's package
 * name. The user picks the target through a chooser titled text_compartir_chooser.
 */
package sharing

import android.content.Intent
import android.view.View
import dinero.tarotgratis.tarotdinero.R

/** Shares the app: the address of its store page, through the chooser. */
class Share : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
        context.startActivity(Intent.createChooser(send, context.getString(R.string.text_compartir_chooser)))
    }
}
