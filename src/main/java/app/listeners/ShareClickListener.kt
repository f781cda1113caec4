/*
 * Dispatches a share tap by kind: kinds 0 to 5 pass the text payload and a Ref.ObjectRef to
 * MainActivity's share helpers with one or two package names, while any other kind builds a
 * daily-reading message from the three picked cards and an integer result, encodes it with
 * CryptoUtils.encrypt and offers it through the system chooser. Owner, payload and data are
 * untyped and cast per kind, so each kind must come with matching argument types or onClick throws
 * ClassCastException.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import dinero.tarotgratis.tarotdinero.CardPicker
import dinero.tarotgratis.tarotdinero.DiarioTarotResult
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.R
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class ShareClickListener(
    private val owner: Any,
    private val payload: Any,
    private val data: Serializable?,
    private val kind: Int,
) : View.OnClickListener {

    // Kinds 0..5 share through a specific app package; any other kind shares the daily reading.
    override fun onClick(tap: View) {
        when (kind) {
            0 -> (owner as MainActivity).shareToApp(payload as String, data as Ref.ObjectRef<*>, "com.whatsapp")
            1 -> (owner as MainActivity).shareToEitherApp(payload as String, data as Ref.ObjectRef<*>, "com.facebook.orca", "com.facebook.katana")
            2 -> (owner as MainActivity).shareToApp(payload as String, data as Ref.ObjectRef<*>, "com.instagram.android")
            3 -> (owner as MainActivity).shareToEitherApp(payload as String, data as Ref.ObjectRef<*>, "org.telegram.messenger", "org.thunderdog.challegram")
            4 -> (owner as MainActivity).shareToApp(payload as String, data as Ref.ObjectRef<*>, "com.snapchat.android")
            5 -> (owner as MainActivity).shareToApp(payload as String, data as Ref.ObjectRef<*>, "")
            else -> {
                val fragment = owner as DiarioTarotResult
                val anim = payload as Animation
                val shareData = data as Ref.IntRef

                val head = fragment.getString(R.string.mensagem_compartir_inicio)
                val foot = fragment.getString(R.string.mensagem_compartir_fim)

                // The binding is asserted non-null, so this branch may only run while the
                // fragment's view binding is set.
                val binding = fragment.binding!!
                binding.shareButton.startAnimation(anim)

                val activity = fragment.activity as MainActivity
                val result = shareData.element

                activity.run {
                    val sb = StringBuilder()
                    // Each card index sits inside its own delimiter pair and the result inside
                    // '!', e.g. cards 4, 9, 17 with result 2 give *tarotDiario*&4&%9%$17$!2!.
                    sb.append("*tarotDiario*&").append(CardPicker.pickedCards[0]).append('&')
                    sb.append("%").append(CardPicker.pickedCards[1]).append('%')
                    sb.append("$").append(CardPicker.pickedCards[2]).append('$')
                    sb.append("!")
                    sb.append(result)
                    sb.append("!")

                    var encoded = ""
                    try {
                        // If encryption throws, the trace is printed and sharing still goes ahead
                        // with encoded at its initial value.
                        encoded = CryptoUtils.encrypt(sb.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, head + encoded + foot)
                        type = "text/plain"
                    }

                    @Suppress("DEPRECATION")
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.text_compartir_chooser)))
                }
            }
        }
    }
}
