/*
 * Shows a three-card tarot reading with one result text chosen from the cards picked in
 * CardPicker. onCreateView inflates the layout, checks that each required view exists and wraps
 * the views in a DiarioTarotBinding; onViewCreated then fills the binding with card images, card
 * titles and the result text. One random 0-or-1 value picks which of two texts to show for an
 * outcome, unless MainActivity holds a saved mode. The share button's listener receives that same
 * value holder.
 */
package dinero.tarotgratis.tarotdinero

import app.listeners.ShareClickListener
import actions.DiarioButtonListener
import databinding.DiarioTarotBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

class DiarioTarotResult : Fragment() {
    /**
     * Set in onCreateView and read with !! in onViewCreated; non-null until onDestroyView.
     */
    var binding: DiarioTarotBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.diario_tarot, container, false)
        // Every view of the layout must be present, even those not kept in the binding
        rootView.findViewById<View>(R.id.wrelat) as RelativeLayout? ?: throw missingView(rootView, R.id.wrelat)
        rootView.findViewById<View>(R.id.innerlay) as RelativeLayout? ?: throw missingView(rootView, R.id.innerlay)
        // Only views that are assigned to a variable go into the binding; the views checked
        // without a variable are used only to fail early.
        val bt1iv = rootView.findViewById<View>(R.id.bt_1) as ImageView? ?: throw missingView(rootView, R.id.bt_1)
        val bt2iv = rootView.findViewById<View>(R.id.bt_2) as ImageView? ?: throw missingView(rootView, R.id.bt_2)
        val bt3iv = rootView.findViewById<View>(R.id.bt_3) as ImageView? ?: throw missingView(rootView, R.id.bt_3)
        rootView.findViewById<View>(R.id.scrollview) as ScrollView? ?: throw missingView(rootView, R.id.scrollview)
        val xt1tv = rootView.findViewById<View>(R.id.xt_1) as TextView? ?: throw missingView(rootView, R.id.xt_1)
        val shareButton = rootView.findViewById<View>(R.id.share) as ImageView? ?: throw missingView(rootView, R.id.share)
        val diariob = rootView.findViewById<View>(R.id.diario) as Button? ?: throw missingView(rootView, R.id.diario)
        val nt1tv = rootView.findViewById<View>(R.id.nt_1) as TextView? ?: throw missingView(rootView, R.id.nt_1)
        val nt2tv = rootView.findViewById<View>(R.id.nt_2) as TextView? ?: throw missingView(rootView, R.id.nt_2)
        val nt3tv = rootView.findViewById<View>(R.id.nt_3) as TextView? ?: throw missingView(rootView, R.id.nt_3)
        // The layout's root must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        val rootLayout = rootView as RelativeLayout
        binding =
            DiarioTarotBinding(
                rootLayout,
                bt1iv,
                bt2iv,
                bt3iv,
                xt1tv,
                shareButton,
                diariob,
                nt1tv,
                nt2tv,
                nt3tv
            )
        return rootLayout
    }

    /**
     * getResourceName turns the numeric ID into its resource name, so the exception message says
     * which view was missing.
     */
    private fun missingView(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 0 or 1, picks one of the two texts for each outcome
        val ptop = Ref.IntRef()
        ptop.element = (0..1).random()
        // The saved mode replaces the random value and is used once. Clearing the flag makes the
        // next reading random again. If the flag is set while savedMode is null, the !! throws.
        if (MainActivity.hasSavedMode) {
            MainActivity.hasSavedMode = false
            ptop.element = MainActivity.savedMode!!
        }
        val animClick = AnimationUtils.loadAnimation(context, R.anim.click)
        // The listener gets the same IntRef object, so it sees the value that chose the result
        // text below.
        binding!!.shareButton.setOnClickListener(ShareClickListener(this, animClick, ptop, 6))
        // Only indices 0 to 2 are read, so pickedCards needs at least three entries. Each number
        // builds resource names: a card of 7 gives the drawable "carta7" and the text key
        // "card7title".
        val cparray = CardPicker.pickedCards
        val crid1 =
            resources.getIdentifier("carta" + cparray[0].toString(), "drawable", activity?.packageName)
        binding!!.cardImage1.setImageResource(crid1)
        // These casts need the fragment to be hosted by MainActivity, otherwise they throw
        // ClassCastException.
        binding!!.cardTitle1.text = (activity as MainActivity).getLocalizedText("card"+cparray[0].toString()+"title")
        val crid2 =
            resources.getIdentifier("carta" + cparray[1].toString(), "drawable", activity?.packageName)
        binding!!.cardImage2.setImageResource(crid2)
        binding!!.cardTitle2.text =   (activity as MainActivity).getLocalizedText("card"+cparray[1].toString()+"title")
        val crid3 =
            resources.getIdentifier("carta" + cparray[2].toString(), "drawable", activity?.packageName)
        binding!!.cardImage3.setImageResource(crid3)
        binding!!.cardTitle3.text =  (activity as MainActivity).getLocalizedText("card"+cparray[2].toString()+"title")
        binding!!.diarioButton.setOnClickListener(DiarioButtonListener())
        // Draws the button above any overlapping siblings in the RelativeLayout.
        binding!!.diarioButton.bringToFront()
        // Count the picked cards in the listed group against the others
        var bp = 0
        var bn = 0
        for (cp in 0..2) {
            // Example: the cards 1, 5 and 19 give bp = 2 and bn = 1, because 1 and 19 are in the
            // list.
            if (cparray[cp] == 1 || cparray[cp] == 19 || cparray[cp] == 17 || cparray[cp] == 20 || cparray[cp] == 14 || cparray[cp] == 21 || cparray[cp] == 3 || cparray[cp] == 7 || cparray[cp] == 11
            ) {
                bp += 1
            } else {
                bn += 1
            }
        }
        // With bp = 2 and bn = 1, ptop 0 shows "diario1" and ptop 1 shows "diario2". A count of bn
        // above bp selects "diario3" or "diario4".
        if (bp > bn) {
            if (ptop.element == 0)
                binding!!.resultText.text = (activity as MainActivity).getLocalizedText("diario1")
            else binding!!.resultText.text = (activity as MainActivity).getLocalizedText("diario2")
        } else if (bp < bn) {
            if (ptop.element == 0)
                binding!!.resultText.text = (activity as MainActivity).getLocalizedText("diario3")
            else binding!!.resultText.text = (activity as MainActivity).getLocalizedText("diario4")
        } else {
            if (ptop.element == 0)
                binding!!.resultText.text = (activity as MainActivity).getLocalizedText("diario5")
            else binding!!.resultText.text = (activity as MainActivity).getLocalizedText("diario6")
        }
    }

}
