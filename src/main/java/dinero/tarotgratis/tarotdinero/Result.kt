/*
 * Shows a three-card reading and an optional five-star rating panel inside a fragment.
 * onCreateView looks up every required view and fails fast if any is absent. It stores the views
 * in a ResultBinding that the other methods reach through binding until onDestroyView clears it.
 * onViewCreated reads the shared spread mode and the three picked cards, fills each card's image,
 * title and body text, and then either hides the rating area or wires up the five rating buttons.
 * showSelection depends on that wiring, because it indexes optionButtons, which only the
 * vote-enabled branch fills.
 */
package dinero.tarotgratis.tarotdinero

import tasks.FragmentRunnable
import databinding.ResultBinding
import util.ArrayUtils
import app.listeners.RatingClickListener
import app.listeners.TarotClickListener
import androidx.appcompat.app.AppCompatActivity
import sharing.Share
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import uk.co.deanwild.flowtextview.FlowTextView

class Result : Fragment() {

    /**
     * Prefix of the body-text key passed to getCardText, set from the spread mode in
     * onViewCreated; it stays empty for any mode other than the two handled there.
     */
    var category: String = ""
    /**
     * Set alongside category for the two handled modes and left empty otherwise.
     */
    var deckName: String = ""
    /**
     * Last rating value passed to showSelection; it stays 0 until the first call.
     */
    var selectedCount = 0


    /**
     * The five rating buttons in the order vote1 to vote5; null until onViewCreated runs its
     * vote-enabled branch, and never filled when voting is off.
     */
    var optionButtons: java.util.ArrayList<ImageButton>? = null


    /**
     * Fills the first option slots of the rating row with stars and reveals the confirm controls.
     * Every button is first reset to the border drawable, so a lower choice made after a higher
     * one clears the extra stars. For example, option 3 after option 5 resets all five, then stars
     * indices 2, 1 and 0, leaving vote4 and vote5 as borders. With option 0 the loop range is
     * empty and no star is drawn. It needs binding and optionButtons set, so it must run after
     * onViewCreated with voting on and before onDestroyView.
     */
    fun showSelection(option: Int) {

        // Posting queues the FragmentRunnable to run later on the UI thread instead of inside this
        // call.
        binding!!.scrollAreaResult.post(FragmentRunnable(this, 3))
        // Animación Fade In
        binding!!.voteDone.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        )

        // Mostrar los botones de borde
        binding!!.vote1.setBackgroundResource(R.drawable.votos_borde)
        binding!!.vote2.setBackgroundResource(R.drawable.votos_borde)
        binding!!.vote3.setBackgroundResource(R.drawable.votos_borde)
        binding!!.vote4.setBackgroundResource(R.drawable.votos_borde)
        binding!!.vote5.setBackgroundResource(R.drawable.votos_borde)

        // Voto
        // Recorrer los botones opciones hasta 0
        for (x in option - 1 downTo 0) {
            optionButtons!![x].setBackgroundResource(R.drawable.estrella_voto)
        }

        binding!!.voteText.visibility = View.VISIBLE

        binding!!.voteDone.visibility = View.VISIBLE

        selectedCount = option // Sincronizar selectedCount con el boton seleccionado
        binding!!.voteDone.alpha = 1.0f // Restaurar opacidad

        // The confirm button only gets its listener here, so it has one only once a rating has
        // been chosen.
        binding!!.voteDone.setOnClickListener(
            RatingClickListener(this, 5)
        )
    }

    /**
     * Holds the views found in onCreateView; it is null before that and after onDestroyView, so
     * any binding!! access outside that window throws.
     */
    var binding: ResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        val view = inflater.inflate(R.layout.result, container, false)
        // Each lookup below throws with the missing id's resource name when the layout lacks that
        // view, so a layout change fails at creation instead of at a later binding!! call.
        val bannerText = view.findViewById<TextView>(R.id.bannerText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.bannerText))
        val ctaLayout = view.findViewById<LinearLayout>(R.id.cta_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.cta_layout))
        // header is only checked for presence; it is not passed to ResultBinding.
        view.findViewById<RelativeLayout>(R.id.header)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.header))
        val votePanel = view.findViewById<LinearLayout>(R.id.vote_panel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.vote_panel))
        val voteDone = view.findViewById<Button>(R.id.vote_done)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.vote_done))
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        val commonCard = view.findViewById<ImageView>(R.id.commonCard)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.commonCard))
        val commonCard1 = view.findViewById<ImageView>(R.id.commonCard1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.commonCard1))
        val commonCard2 = view.findViewById<ImageView>(R.id.commonCard2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.commonCard2))
        val scrollArea = view.findViewById<ScrollView>(R.id.scrollAreaResult)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.scrollAreaResult))
        val tarotImageView3 = view.findViewById<ImageView>(R.id.tarotImageView3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.tarotImageView3))
        val vote1 = view.findViewById<ImageButton>(R.id.vote1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.vote1))
        val vote2 = view.findViewById<ImageButton>(R.id.vote2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.vote2))
        val vote3 = view.findViewById<ImageButton>(R.id.vote3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.vote3))
        val vote4 = view.findViewById<ImageButton>(R.id.vote4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.vote4))
        val vote5 = view.findViewById<ImageButton>(R.id.vote5)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.vote5))
        val voteText = view.findViewById<TextView>(R.id.voteText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.voteText))
        val textPaneFirst = view.findViewById<FlowTextView>(R.id.textPane_first)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.textPane_first))
        val textPaneSecond = view.findViewById<FlowTextView>(R.id.textPane_second)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.textPane_second))
        val textPaneThird = view.findViewById<FlowTextView>(R.id.textPane_third)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.textPane_third))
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
        // Arguments are positional, so their order has to follow ResultBinding's constructor
        // parameters.
        binding = ResultBinding(root, bannerText, ctaLayout, votePanel, voteDone,
            commonCard, commonCard1, commonCard2, scrollArea, tarotImageView3, vote1,
            vote2, vote3, vote4, vote5, voteText, textPaneFirst, textPaneSecond, textPaneThird,
            titleButtonFirst, textCardTriofirst, textCardTriosecond, textCardTriothird)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance itself lives on, for example on the back stack.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mode: String = MenuFragment.spreadMode

        // Only "gitano" and "trabajo" are handled. Any other mode leaves the action bar title
        // unchanged and category empty, so body keys become the bare card number, for example "7"
        // instead of "card7". The as? cast skips the title when the host is not an
        // AppCompatActivity.
        when {
            mode == "gitano" -> {
                (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.tarot_gitano)
                // With category "card", a body key such as card7 sits next to the title key
                // card7title.
                category = "card"

                deckName = "gitanotarot"
            }

            mode == "trabajo" -> {
                (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.oraciones)
                category = "trabajo"
                deckName = "tr"
            }
        }


        // Clears the shared MainActivity.resultPending flag each time this view is created; the if
        // only skips the write when the flag is already false.
        if (MainActivity.resultPending) {
            MainActivity.resultPending = false
        }


        val zoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out)

        binding!!.tarotImageView3.setOnClickListener(TarotClickListener(this, zoomOut, 5))

        // Respuesta
        val resources = this.resources
        // Needs at least three entries: indices 0, 1 and 2 fill the first, second and third slots.
        val pickedCards = CardPicker.pickedCards

        // The drawable name is "carta" plus the card number, so card 12 maps to carta12;
        // getIdentifier returns 0 when no such drawable exists.
        val drawableId = resources.getIdentifier(
            "carta" + pickedCards[0], "drawable",
            this.activity?.packageName
        )
        binding!!.commonCard.setImageResource(drawableId)

        // Formateo del texto

        val scaledTextSize =
            TEXT_SIZE * this.requireContext().resources.displayMetrics.density
        // scaledTextSize multiplies TEXT_SIZE by the screen density, so a density of 2.0 gives 32.
        // The same size, serif face and white color go to all three panes.
        val typeface = Typeface.SERIF
        binding!!.textPaneFirst.setTypeface(typeface)
        binding!!.textPaneSecond.setTypeface(typeface)
        binding!!.textPaneThird.setTypeface(typeface)

        binding!!.textPaneFirst.setTextColor(Color.parseColor("#FFFFFF"))
        binding!!.textPaneFirst.setTextSize(scaledTextSize)
        binding!!.textPaneSecond.setTextColor(Color.parseColor("#FFFFFF"))
        binding!!.textPaneSecond.setTextSize(scaledTextSize)
        binding!!.textPaneThird.setTextColor(Color.parseColor("#FFFFFF"))
        binding!!.textPaneThird.setTextSize(scaledTextSize)

        // Title card
        binding!!.textCardTriofirst.text =
            (this.activity as MainActivity).getCardText("card" + pickedCards[0] + "title")

        // Texto
        binding!!.textPaneFirst.setText((this.activity as MainActivity)
            .getCardText(category + pickedCards[0]))


        // The second and third slots repeat the first slot's steps with pickedCards[1] and
        // pickedCards[2]: the drawable from "carta", the title from the "card…title" key and the
        // body from category plus the number.
        val secondCard: Int = pickedCards[1]
        val drawableId2 = resources.getIdentifier(
            "carta" + secondCard, "drawable",
            this.activity?.packageName
        )

        binding!!.commonCard1.setImageResource(drawableId2)

        // Title
        binding!!.textCardTriosecond.text =
            (this.activity as MainActivity).getCardText("card" + secondCard + "title")

        // Texto
        binding!!.textPaneSecond.setText((this.activity as MainActivity).getCardText(category + secondCard))


        val thirdCard: Int = pickedCards[2]
        val drawableId3 = resources.getIdentifier(
            "carta" + thirdCard, "drawable",
            this.activity?.packageName
        )

        binding!!.commonCard2.setImageResource(drawableId3)

        // Title
        binding!!.textCardTriothird.text =
            (this.activity as MainActivity).getCardText("card" + thirdCard + "title")

        // Texto
        binding!!.textPaneThird.setText((this.activity as MainActivity).getCardText(category + thirdCard))


        // Sharing is handled by a Share listener built with no arguments.
        binding!!.titleButtonFirst.setOnClickListener(
            Share()
        )

        // bringToFront moves the button to the top of its parent's drawing order, so overlapping
        // siblings do not cover it.
        binding!!.titleButtonFirst.bringToFront()

        // A vote mode of exactly 1 hides the whole rating area and returns early, so on this path
        // neither the rating listeners nor optionButtons are set up.
        if ((this.activity as MainActivity).getVoteMode() == 1F) {
            // Voto desactivado
            binding!!.ctaLayout.visibility = View.GONE
            return
        } else {    // Voto activado
            // Each button's listener gets that button's zero-based position, from 0 for vote1
            // through 4 for vote5.
            binding!!.vote1.setOnClickListener(
                RatingClickListener(this, 0)
            )
            binding!!.vote2.setOnClickListener(
                RatingClickListener(this, 1)
            )
            binding!!.vote3.setOnClickListener(
                RatingClickListener(this, 2)
            )
            binding!!.vote4.setOnClickListener(
                RatingClickListener(this, 3)
            )
            binding!!.vote5.setOnClickListener(
                RatingClickListener(this, 4)
            )

            // Declaro bordes inicial
            // Index order must match vote1..vote5, because showSelection maps index x to the
            // button for rating x + 1.
            optionButtons = ArrayUtils.toArrayList(
                arrayOf(
                    binding!!.vote1, binding!!.vote2,
                    binding!!.vote3, binding!!.vote4, binding!!.vote5
                )
            )

            // Mostrar la puntuación
            binding!!.ctaLayout.visibility = View.VISIBLE

            // The label and the confirm button stay hidden until showSelection makes them visible.
            binding!!.voteText.visibility = View.GONE
            binding!!.voteDone.visibility = View.GONE
        }
    }


    companion object {
        /**
         * Base text size for the panes before the density scaling in onViewCreated.
         */
        private const val TEXT_SIZE = 16.0f
    }
}
