/*
 * Shows a three-card answer reading inside a fragment. onCreateView checks every required view and
 * stores them in a SinoTarotResultBinding. onStart and onStop use that binding to run and halt the
 * star animation, and onDestroyView clears it. onViewCreated draws the three picked cards with
 * their titles and chooses a single answer string from how many of them fall in a fixed list. It
 * then records "sino" as the shared spread mode.
 */
package dinero.tarotgratis.tarotdinero

import databinding.SinoTarotResultBinding
import util.ArraySearch
import app.listeners.TarotClickListener
import sharing.Share
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sofakingforever.stars.AnimatedStarsView

class SinoTarotResult : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. In the fragment lifecycle, onStart and
     * onStop fall inside that span, so their binding!! calls find it set.
     */
    var binding: SinoTarotResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.sin_t_result, container, false)
        // header, header1 and header2 are only checked for presence and are not passed to the
        // binding; any missing view throws with its resource name.
        view.findViewById<RelativeLayout>(R.id.header)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.header))
        view.findViewById<LinearLayout>(R.id.header1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.header1))
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        view.findViewById<LinearLayout>(R.id.header2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.header2))
        val commonCard = view.findViewById<ImageView>(R.id.commonCard)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.commonCard))
        val commonCard1 = view.findViewById<ImageView>(R.id.commonCard1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.commonCard1))
        val commonCard2 = view.findViewById<ImageView>(R.id.commonCard2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.commonCard2))
        val tarotImageView3 = view.findViewById<ImageView>(R.id.tarotImageView3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.tarotImageView3))
        val animatedStars = view.findViewById<AnimatedStarsView>(R.id.animatedStars)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.animatedStars))
        val textPaneFirst = view.findViewById<TextView>(R.id.textPane_first)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.textPane_first))
        val titleButtonFirst = view.findViewById<Button>(R.id.titleButtonFirst)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.titleButtonFirst))
        val textCardTriofirst = view.findViewById<TextView>(R.id.textCardTriofirst)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.textCardTriofirst))
        val textCardTriosecond = view.findViewById<TextView>(R.id.textCardTriosecond)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.textCardTriosecond))
        val textCardTriothird = view.findViewById<TextView>(R.id.textCardTriothird)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.textCardTriothird))
        // Arguments are positional, so their order has to follow the binding's constructor
        // parameters.
        binding = SinoTarotResultBinding(root, commonCard,
            commonCard1, commonCard2, tarotImageView3, animatedStars,
            textPaneFirst, titleButtonFirst, textCardTriofirst, textCardTriosecond,
            textCardTriothird)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the old view hierarchy be collected while the fragment
        // instance remains.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Arrancar las estrellas animadas
        binding!!.animatedStars.onStart()
    }

    /**
     * The star view is stopped before the superclass call, the reverse of onStart, which starts it
     * after.
     */
    override fun onStop() {
        // Detener las estrellas animadas
        binding!!.animatedStars.onStop()
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // Clears the shared MainActivity.resultPending flag each time this view is created.
        if (MainActivity.resultPending) {
            MainActivity.resultPending = false
        }
        val zoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out)

        // Opciones
        binding!!.tarotImageView3.setOnClickListener(
            TarotClickListener(this, zoomOut, 6)
        )

        // Respuesta
        val resources = this.resources

        // Needs at least three entries; each slot's drawable name is "carta" plus the card number,
        // and getIdentifier gives 0 when no such drawable exists.
        val pickedCards = CardPicker.pickedCards
        val drawable1 = resources.getIdentifier(
            "carta" + pickedCards[0], "drawable",
            this.activity?.packageName
        )
        val drawable2 = resources.getIdentifier(
            "carta" + pickedCards[1], "drawable",
            this.activity?.packageName
        )
        val drawable3 = resources.getIdentifier(
            "carta" + pickedCards[2], "drawable",
            this.activity?.packageName
        )

        binding!!.commonCard.setImageResource(drawable1)

        // Titulo1
        binding!!.textCardTriofirst.text =
            (this.activity as MainActivity).getCardText("card" + pickedCards[0] + "title")

        binding!!.commonCard1.setImageResource(drawable2)

        // Titulo2
        binding!!.textCardTriosecond.text =
            (this.activity as MainActivity).getCardText("card" + pickedCards[1] + "title")

        binding!!.commonCard2.setImageResource(drawable3)

        // Titulo3
        binding!!.textCardTriothird.text =
            (this.activity as MainActivity).getCardText("card" + pickedCards[2] + "title")

        // Contar cuántas de las tres cartas están en la lista
        val negativeCards = arrayOf(1, 3, 4, 5, 6, 7, 10, 11, 17, 19, 20, 21)
        var negativeCount = 0
        // An index of 0 or more from ArraySearch.indexOf counts as a hit, and a number repeated in
        // pickedCards counts once for each occurrence.
        for (i in 0 until 3) {
            if (ArraySearch.indexOf(negativeCards, pickedCards[i]) >= 0) {
                negativeCount++
            }
        }

        // Two or more hits choose no_respuesta, otherwise si_respuesta. Picks 3, 8 and 10 have
        // both 3 and 10 listed, so the count is 2 and no_respuesta is shown; picks 2, 8 and 10
        // give 1 and si_respuesta.
        if (negativeCount >= 2) {
            binding!!.textPaneFirst.text = getString(R.string.no_respuesta)
        } else {
            binding!!.textPaneFirst.text = getString(R.string.si_respuesta)
        }


        // Writes the shared mode that Result.onViewCreated reads. "sino" matches neither branch
        // there, so a Result created while this value is set keeps an empty category.
        MenuFragment.spreadMode = "sino"

        // Compartir
        binding!!.titleButtonFirst.setOnClickListener(Share())

        // Lifts the share button above overlapping siblings in its parent's drawing order.
        binding!!.titleButtonFirst.bringToFront()
    }
}
