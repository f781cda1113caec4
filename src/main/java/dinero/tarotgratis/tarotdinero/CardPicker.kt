/*
 * Runs a tarot draw screen in which seven tilted, floating face-down cards are revealed one at a
 * time until the chosen spread's card count is reached. onCreateView inflates the layout and
 * gathers its views into binding, which onViewCreated and revealCard use until onDestroyView
 * clears it. onViewCreated reads MenuFragment.spreadMode to set the titles, the card count and the
 * id passed to the reset listener, then picks density factors, starts the float animations and
 * attaches a listener to each card. revealCard updates the remaining-count text, draws a card
 * number not yet dealt into pickedCards, shows its drawable, flips the view, shows the result area
 * after the last card and starts two particle bursts scaled by the density factors.
 */
package dinero.tarotgratis.tarotdinero

import databinding.CardPickerBinding
import app.listeners.CardClickListener2
import app.listeners.ResetClickListener
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jetradarmobile.snowfall.SnowfallView
import com.wajahatkarim3.easyflipview.EasyFlipView
import androidx.appcompat.app.AppCompatActivity
import java.util.Random
import y2.d_2
import z2.a_2
import z2.c_2

class CardPicker : Fragment() {
    companion object{
        /**
         * Sized for three cards, the most any spread here sets in cardCount. Because it lives in
         * the companion object, it is shared by every CardPicker and outlives the view. revealCard
         * only compares slots below pickIndex, so values left from an earlier draw do not block a
         * card.
         */
        val pickedCards : IntArray = IntArray(3)

    }
    var isReady=false
    var isFlipped1 = false
    var isFlipped2 = false
    var isFlipped3 = false
    var isFlipped4 = false
    var isFlipped5 = false
    var isFlipped6 = false

    /**
     * Number of cards the current spread deals. It is set in onViewCreated and stays 0 for an
     * unknown spread mode.
     */
    var cardCount = 0

    /**
     * Both factors are chosen from the screen density in onViewCreated and added to 0.3 for the
     * particle values in revealCard.
     */
    var densityFactorY = 0f
    var densityFactorX = 0f

    /**
     * Holds the views only between onCreateView and onDestroyView; every binding!! use outside
     * that window throws.
     */
    var binding: CardPickerBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The inflated root must be a RelativeLayout, because the cast further down throws
        // ClassCastException otherwise.
        val view = inflater.inflate(2131492914, container, false)

        // Finds a required child of the inflated layout; a missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return view.findViewById<View>(id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val cardBack1: ImageView = requireChild(2131296360)
        val cardBack2: ImageView = requireChild(2131296361)
        val cardBack3: ImageView = requireChild(2131296362)
        val cardBack4: ImageView = requireChild(2131296363)
        val cardBack5: ImageView = requireChild(2131296364)
        val cardBack6: ImageView = requireChild(2131296365)
        val cardBack7: ImageView = requireChild(2131296366)
        val cardsLayout: FrameLayout = requireChild(2131296368)
        // The snowfall view is looked up only so that a layout without it fails here; no reference
        // to it is kept.
        requireChild<SnowfallView>(2131296370)
        val flipView1: EasyFlipView = requireChild(2131296406)
        val flipView2: EasyFlipView = requireChild(2131296407)
        val flipView3: EasyFlipView = requireChild(2131296408)
        val flipView4: EasyFlipView = requireChild(2131296409)
        val flipView5: EasyFlipView = requireChild(2131296410)
        val flipView6: EasyFlipView = requireChild(2131296411)
        val flipView7: EasyFlipView = requireChild(2131296412)
        val root = view as RelativeLayout
        val cardFront1: ImageView = requireChild(2131296561)
        val cardFront2: ImageView = requireChild(2131296562)
        val cardFront3: ImageView = requireChild(2131296563)
        val cardFront4: ImageView = requireChild(2131296564)
        val cardFront5: ImageView = requireChild(2131296565)
        val cardFront6: ImageView = requireChild(2131296566)
        val cardFront7: ImageView = requireChild(2131296567)
        val resultLayout: RelativeLayout = requireChild(2131296767)
        val resultButton: Button = requireChild(2131296768)
        val counterText: TextView = requireChild(2131296867)
        val descriptionText: TextView = requireChild(2131296881)
        val titleText: TextView = requireChild(2131296931)

        // The arguments are positional, so their order must follow CardPickerBinding's parameter
        // list exactly.
        binding = CardPickerBinding(
            root, cardBack1, cardBack2, cardBack3, cardBack4,
            cardBack5, cardBack6, cardBack7, cardsLayout, flipView1,
            flipView2, flipView3, flipView4, flipView5, flipView6,
            flipView7, cardFront1, cardFront2, cardFront3, cardFront4,
            cardFront5, cardFront6, cardFront7, resultLayout, resultButton,
            counterText, descriptionText, titleText
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // itself may live on.
        binding = null
    }

    /**
     * Count of cards dealt so far, and also the next free slot in pickedCards; revealCard stops
     * dealing once it equals cardCount.
     */
    var pickIndex = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a named deck style, the style's image is loaded into all seven card backs through
        // MainActivity, so the host activity must be a MainActivity or the cast throws.
        if (MainActivity.deckStyle.name!=""){
            (activity as MainActivity).loadDeckImage(MainActivity.deckStyle.image!!,binding!!.cardBack1)
            (activity as MainActivity).loadDeckImage(MainActivity.deckStyle.image!!,binding!!.cardBack2)
            (activity as MainActivity).loadDeckImage(MainActivity.deckStyle.image!!,binding!!.cardBack3)
            (activity as MainActivity).loadDeckImage(MainActivity.deckStyle.image!!,binding!!.cardBack4)
            (activity as MainActivity).loadDeckImage(MainActivity.deckStyle.image!!,binding!!.cardBack5)
            (activity as MainActivity).loadDeckImage(MainActivity.deckStyle.image!!,binding!!.cardBack6)
            (activity as MainActivity).loadDeckImage(MainActivity.deckStyle.image!!,binding!!.cardBack7)
        }
        // ref and cardCount stay 0 when spreadMode matches none of the modes. With cardCount 0,
        // revealCard never deals a card.
        var ref = 0
        // Each branch sets the action bar title, but only when the host is an AppCompatActivity
        // with an action bar, and it also sets the in-layout title and description. For example,
        // "carta" deals 1 card and every other known mode deals 3.
        when (MenuFragment.spreadMode) {
            "gitano" -> {
                val title = getString(2131886110)
                (activity as? AppCompatActivity)?.supportActionBar?.title = title

                binding!!.titleText.text = title
                binding!!.descriptionText.text = getString(2131886204)


                ref = 2131296769
                cardCount=3
            }


            "trabajo" -> {
                val title = getString(2131886404)
                (activity as? AppCompatActivity)?.supportActionBar?.title = title
                binding!!.titleText.text = title
                binding!!.descriptionText.text = getString(2131886403)


                ref = 2131296769
                cardCount=3
            }

            "sino" -> {
                // For this mode and "carta" the title comes from MainActivity.getTextByKey with a
                // text key instead of from a string resource.
                val title = (activity as MainActivity).getTextByKey("tarot_s_no")
                (activity as? AppCompatActivity)?.supportActionBar?.title = title
                binding!!.titleText.text = title
                binding!!.descriptionText.text = getString(2131886207)


                ref = 2131296836
                cardCount=3

            }

            "carta" -> {
                val title = (activity as MainActivity).getTextByKey("carta_del_d_a")
                (activity as? AppCompatActivity)?.supportActionBar?.title = title

                binding!!.titleText.text = title
                binding!!.descriptionText.text = getString(2131886205)


                ref = 2131296417
                cardCount=1

            }

            "diario" -> {
                val title = getString(R.string.tarot_diario)
                (activity as? AppCompatActivity)?.supportActionBar?.title = title
                binding!!.titleText.text = title
                binding!!.descriptionText.text = getString(R.string.desc_diario)

                ref = R.id.diarioTarotResult
                cardCount=3
            }
        }

       // densityDpi is compared with the DisplayMetrics buckets: DENSITY_LOW, MEDIUM and HIGH by
       // name, and 320, 480 and 640, which equal DENSITY_XHIGH, XXHIGH and XXXHIGH. Any other
       // value, such as 420, falls to the else branch.
       val dpi = resources.displayMetrics.densityDpi

        when (dpi) {
            DisplayMetrics.DENSITY_LOW -> {
                densityFactorY=0.002f
                densityFactorX=0.05f
                println("lowww")
            }
            DisplayMetrics.DENSITY_MEDIUM -> {
                densityFactorY=0.04f
                densityFactorX=0.8f
                println("med")
            }
            DisplayMetrics.DENSITY_HIGH -> {
                densityFactorY=0.04f
                densityFactorX=0.1f
                println("high")
            }
            320 -> {
                densityFactorY=0.06f
                densityFactorX=1.2f
                println("X")

            }
            480 -> {
                densityFactorY=0.04f
                densityFactorX=0.8f

                println("XX")


            }
            640 -> {
                densityFactorY=0.04f
                densityFactorX=0.8f
                println("XXX")

            }
            else -> {
                densityFactorY=0.08f
                densityFactorX=1f
                println("other")

            }
        }

        // Exactly one remaining card uses its own string; any other count uses the second string.
        // The replace is case-insensitive, so a lowercase "x" is replaced too. Example: "trabajo"
        // gives cardCount 3, so "X" becomes "3".
        if (cardCount==1) {

            val title = getString(2131886331)
            binding!!.counterText.text = title.replace("X",cardCount.toString(),true)
        }

        else {

            val title = getString(2131886330)
            binding!!.counterText.text = title.replace("X",cardCount.toString(),true)
        }


        // Each card gets its own Animation instance so that each can have its own random duration,
        // from 250 to 1600 ms inclusive, and the cards drift out of step.
        val propertyAnimation1 = AnimationUtils.loadAnimation(getContext(), R.anim.card_float)
        propertyAnimation1.setDuration((250..1600).random().toLong())

        val propertyAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.card_float)
        propertyAnimation2.setDuration((250..1600).random().toLong())

        val propertyAnimation3 = AnimationUtils.loadAnimation(getContext(), R.anim.card_float)
        propertyAnimation3.setDuration((250..1600).random().toLong())

        val propertyAnimation4 = AnimationUtils.loadAnimation(getContext(), R.anim.card_float)
        propertyAnimation4.setDuration((250..1600).random().toLong())

        val propertyAnimation5 = AnimationUtils.loadAnimation(getContext(), R.anim.card_float)
        propertyAnimation5.setDuration((250..1600).random().toLong())

        val propertyAnimation6 = AnimationUtils.loadAnimation(getContext(), R.anim.card_float)
        propertyAnimation6.setDuration((250..1600).random().toLong())

        val propertyAnimation7 = AnimationUtils.loadAnimation(getContext(), R.anim.card_float)
        propertyAnimation7.setDuration((250..1600).random().toLong())


        // Each card is tilted by a whole number of degrees from -20 to 20 inclusive.
        binding!!.flipView1.setRotation((-20..20).random().toFloat());
        binding!!.flipView1.startAnimation(propertyAnimation1);

        binding!!.flipView2.setRotation((-20..20).random().toFloat());
        binding!!.flipView2.startAnimation(propertyAnimation2);

        binding!!.flipView3.setRotation((-20..20).random().toFloat());
        binding!!.flipView3.startAnimation(propertyAnimation3);

        binding!!.flipView4.setRotation((-20..20).random().toFloat());
        binding!!.flipView4.startAnimation(propertyAnimation4);

        binding!!.flipView5.setRotation((-20..20).random().toFloat());
        binding!!.flipView5.startAnimation(propertyAnimation5);

        binding!!.flipView6.setRotation((-20..20).random().toFloat());
        binding!!.flipView6.startAnimation(propertyAnimation6);

        binding!!.flipView7.setRotation((-20..20).random().toFloat());
        binding!!.flipView7.startAnimation(propertyAnimation7);


        // The index passed to each listener runs from 0 to 6 in the same order as flipView1 to
        // flipView7.
        binding!!.flipView1.setOnClickListener(CardClickListener2(this,0))
        binding!!.flipView2.setOnClickListener(CardClickListener2(this,1))
        binding!!.flipView3.setOnClickListener(CardClickListener2(this,2))

        binding!!.flipView4.setOnClickListener(CardClickListener2(this,3))
        binding!!.flipView5.setOnClickListener(CardClickListener2(this,4))
        binding!!.flipView6.setOnClickListener(CardClickListener2(this,5))
        binding!!.flipView7.setOnClickListener(CardClickListener2(this,6))

        // ref is whichever id the spread mode chose above, or 0 when no mode matched.
        binding!!.resultButton.setOnClickListener(ResetClickListener(this,this,ref))



    }

    /**
     * Deals one card onto front and plays the reveal effects. Nothing happens when isFlipped is
     * true or when all cardCount cards are already dealt. easyFlipView may be null, and then it is
     * neither flipped nor does it skip the particle setup.
     */
    fun revealCard(
        easyFlipView: EasyFlipView?,
        isFlipped: Boolean,
        front: ImageView
    ) {

        val propertyAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out)


        if (!isFlipped&&pickIndex < cardCount) {
            // The counter shows the cards left after this one. With cardCount 3, the first reveal
            // shows 2 through the general string, the second shows 1 through the one-card string,
            // and the third fades the counter out and hides it.
            if (cardCount - pickIndex -1==1){
                val title = getString(2131886331)
                binding!!.counterText.text = title.replace("X",(cardCount - pickIndex -1).toString(),true)

            }
            else
                if (cardCount - pickIndex -1==0){
                binding!!.counterText.startAnimation(propertyAnimation)
                binding!!.counterText.visibility= View.GONE

            }
            else{
                val title = getString(2131886330)
                binding!!.counterText.text = title.replace("X",(cardCount - pickIndex -1).toString(),true)

            }

            // Draw until the card is not among the picked ones
            while (true){
                // The draw is in 0..21. At most two values are excluded, so the loop always
                // ends. Only the slots already dealt in this spread are compared.
                var random = Random().nextInt(22)
                var flag=false;
                for (i in 0 until pickIndex){
                    if (pickedCards.get(i)==random){
                        flag = true
                    }
                }
                if(!flag){
                    pickedCards[pickIndex] = random

                    break
                }


            }
            // The card number selects a drawable by name, so drawing 7 looks up "carta7" in the
            // activity's package. The lookup falls back to the package of a null activity string
            // when the fragment is detached.
            var imageResource= "carta${pickedCards[pickIndex]}"
            front.setImageResource(resources.getIdentifier(imageResource, "drawable", activity?.packageName))
            // Incrementing pickIndex here commits the card to its slot, so the next reveal
            // compares against it.
            pickIndex++
            if (pickIndex==cardCount){

                // After the last card, the result layout fades in over 1000 ms after a 1000 ms
                // delay, and the result button zooms at the same time.
                val propertyAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom)

                val propertyAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in)
                propertyAnimation.setDuration(1000L)
                propertyAnimation.startOffset = 1000L
                binding!!.resultLayout.startAnimation(propertyAnimation)
                binding!!.resultLayout.visibility=View.VISIBLE
                binding!!.resultButton.startAnimation(propertyAnimation2)
            }

            if (easyFlipView != null) {
                easyFlipView.flipTheView()
            }

            // The star burst is built from the activity and the star particle drawable. Its calls
            // and the objects added to its l list follow a fixed order, with e() called between
            // the second and the third addition.
            var starBurst = d_2(
                activity,
                R.drawable.particle_star
            )

            starBurst.f()

            var a1 = a_2()
            a1.a = 270
            a1.b = 270
            starBurst.l.add(a1)

            var h1 = c_2(0)


            h1.b = 144f
            h1.c = 144f
            starBurst.l.add(h1)

            starBurst.e()

            var starSpeed = c_2(1)


            starBurst.l.add(starSpeed)

            // Worked example at 320 dpi: fX is 0.3 + 1.2 = 1.5 and fY is 0.3 + 0.06 = 0.36, which
            // go into the speed object's c and b respectively.
            var fX = 0.3f + densityFactorX
            var fY = 0.3f + densityFactorY

            starSpeed.c = fX
            starSpeed.b = fY

            // The tapped flip view is passed along with 20 here, while the spark burst below
            // receives 5.
            starBurst.d(easyFlipView, 20)


            var sparkBurst = d_2(
                activity,
                R.drawable.particle_spark
            )

            sparkBurst.f()

            // This block repeats the setup for sparkBurst with the values of the first block
            // negated (-270 and -144f).
            var a2 = a_2()
            a2.a = -270
            a2.b = -270
            sparkBurst.l.add(a2)

            var h2 = c_2(0)




            h2.b = -144f
            h2.c = -144f
            sparkBurst.l.add(h2)

            sparkBurst.e()

            var sparkSpeed = c_2(1)


            sparkBurst.l.add(sparkSpeed)
            // Both values are recomputed from the same density fields, so the spark burst gets the
            // same pair as the star burst.
            fX = 0.3f + densityFactorX
            fY = 0.3f + densityFactorY
            sparkSpeed.c = fX
            sparkSpeed.b = fY

            sparkBurst.d(easyFlipView, 5)

        }
    }
}
