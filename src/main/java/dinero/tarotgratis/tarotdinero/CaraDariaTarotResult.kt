/*
 * Shows the result of a single tarot card draw and lets the user rate it with five buttons.
 * onCreateView inflates the layout and fetches each required view in turn. It either wraps them in
 * a TarotResultBinding or throws, naming the first id it could not find; onDestroyView drops that
 * binding again. onViewCreated reads the first entry of CardPicker.pickedCards to choose the card
 * drawable and its localized title and text, preloads that drawable through Glide with a cache
 * signature built from night mode and a per-package version key, and wires the click listeners.
 * When the activity's stored rating is not 1.0f, it also fills optionButtons and shows the rating
 * row; after that, each call to showSelection redraws the highlighted buttons, records
 * selectedIndex and arms the submit button.
 */
package dinero.tarotgratis.tarotdinero

import tasks.FragmentRunnable
import databinding.TarotResultBinding
import app.listeners.CardClickListener
import app.listeners.ImageLoadListener
import app.listeners.TarotClickListener
import handlers.OverlayClickListener
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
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
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Key
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.jetradarmobile.snowfall.SnowfallView
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Must be hosted by a MainActivity, because onViewCreated casts activity to it for localized text
 * and the stored rating, and the cast throws otherwise.
 */
class CaraDariaTarotResult : Fragment() {

    /**
     * Set by onCreateView and cleared by onDestroyView; every later access uses !!, so any method
     * that touches it while no view exists throws a NullPointerException.
     */
    @JvmField
    var binding: TarotResultBinding? = null

    /**
     * Filled only in onViewCreated, and only when the rating row is shown; showSelection
     * dereferences it for any index of 1 or more.
     */
    @JvmField
    var optionButtons: ArrayList<ImageButton>? = null
    /**
     * Stays 0 until showSelection runs.
     */
    @JvmField
    var selectedIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.tarot_result, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.advice
        val advice = view.findViewById<View>(R.id.advice) as TextView?
        if (advice != null) {
            missingId = R.id.card_image
            val card_image = view.findViewById<View>(R.id.card_image) as ImageView?
            if (card_image != null) {
                missingId = R.id.snowfall
                val snowfall = view.findViewById<View>(R.id.snowfall) as SnowfallView?
                if (snowfall != null) {
                    missingId = R.id.content
                    val content = view.findViewById<View>(R.id.content) as LinearLayout?
                    if (content != null) {
                        missingId = R.id.header
                        val header = view.findViewById<View>(R.id.header) as RelativeLayout?
                        if (header != null) {
                            // Cast only after header was found, so the layout's root must be a
                            // RelativeLayout or this throws a ClassCastException instead of the
                            // missing-view error below.
                            val rootLayout = view as RelativeLayout
                            missingId = R.id.layout_cards
                            val layout_cards = view.findViewById<View>(R.id.layout_cards) as LinearLayout?
                            if (layout_cards != null) {
                                missingId = R.id.listview
                                val fadingEdgeLayout = view.findViewById<View>(R.id.listview) as FadingEdgeLayout?
                                if (fadingEdgeLayout != null) {
                                    missingId = R.id.mailBtn
                                    val mailBtn = view.findViewById<View>(R.id.mailBtn) as Button?
                                    if (mailBtn != null) {
                                        missingId = R.id.more_mail
                                        val more_mail = view.findViewById<View>(R.id.more_mail) as ImageView?
                                        if (more_mail != null) {
                                            missingId = R.id.scrollview
                                            val scrollView = view.findViewById<View>(R.id.scrollview) as ScrollView?
                                            if (scrollView != null) {
                                                missingId = R.id.card_description
                                                val card_description = view.findViewById<View>(R.id.card_description) as TextView?
                                                if (card_description != null) {
                                                    missingId = R.id.share_platform
                                                    val share_platform = view.findViewById<View>(R.id.share_platform) as ImageView?
                                                    if (share_platform != null) {
                                                        missingId = R.id.card1
                                                        val card1 = view.findViewById<View>(R.id.card1) as ImageButton?
                                                        if (card1 != null) {
                                                            missingId = R.id.card2
                                                            val card2 = view.findViewById<View>(R.id.card2) as ImageButton?
                                                            if (card2 != null) {
                                                                missingId = R.id.card3
                                                                val card3 = view.findViewById<View>(R.id.card3) as ImageButton?
                                                                if (card3 != null) {
                                                                    missingId = R.id.card4
                                                                    val card4 = view.findViewById<View>(R.id.card4) as ImageButton?
                                                                    if (card4 != null) {
                                                                        missingId = R.id.card5
                                                                        val card5 = view.findViewById<View>(R.id.card5) as ImageButton?
                                                                        if (card5 != null) {
                                                                            missingId = R.id.card_title
                                                                            val card_title = view.findViewById<View>(R.id.card_title) as TextView?
                                                                            if (card_title != null) {
                                                                                missingId = R.id.facebookBtn
                                                                                val facebookBtn = view.findViewById<View>(R.id.facebookBtn) as Button?
                                                                                if (facebookBtn != null) {
                                                                                    missingId = R.id.card_open
                                                                                    val cardOpen = view.findViewById<View>(R.id.card_open) as TextView?
                                                                                    if (cardOpen != null) {
                                                                                        // Reached only when every lookup above returned a
                                                                                        // view.
                                                                                        this.binding =
                                                                                            TarotResultBinding(
                                                                                                rootLayout,
                                                                                                advice,
                                                                                                card_image,
                                                                                                content,
                                                                                                layout_cards,
                                                                                                mailBtn,
                                                                                                more_mail,
                                                                                                scrollView,
                                                                                                card_description,
                                                                                                share_platform,
                                                                                                card1,
                                                                                                card2,
                                                                                                card3,
                                                                                                card4,
                                                                                                card5,
                                                                                                card_title,
                                                                                                facebookBtn,
                                                                                                cardOpen
                                                                                            )
                                                                                        // Returning from the innermost block means the code
                                                                                        // after the nested blocks runs only when some lookup
                                                                                        // returned null.
                                                                                        return rootLayout
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id set just before the failed lookup; for example, if card3 is
        // absent, the message names the card3 resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view alive, since
        // the fragment itself can outlive its view.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the shared flag on MainActivity each time this view is created; the check only
        // skips the write when it is already false.
        if (MainActivity.resultPending) {
            MainActivity.resultPending = false
        }
        // Handed below to the TarotClickListener set on actionImage.
        val fadeoutbottom = AnimationUtils.loadAnimation(context, R.anim.fade_out_bottom)
        val requestManager = Glide.with(this.requireView())
        // Resolves the drawable named carta plus the first picked card, e.g. pickedCards[0] = 7
        // gives carta7; getIdentifier returns 0 when no such drawable exists, and pickedCards must
        // hold at least one entry.
        val bgCardImage = resources.getIdentifier(
            "carta" + CardPicker.pickedCards[0],
            "drawable",
            activity?.packageName
        )
        val requestBuilder: RequestBuilder<Drawable> = requestManager.asDrawable()
        val builderContext = requireContext()
        // Passes this context's theme so Glide loads the drawable resource with it.
        val themedRequest = requestBuilder.load(bgCardImage).theme(builderContext.theme)

        // Version key of the app, cached per package name
        val packageName = builderContext.packageName
        val versionKeys = VERSION_KEYS
        // The key is built once per package and kept in VERSION_KEYS, so later views reuse it
        // instead of querying the PackageManager again.
        val signatureKey: Key = versionKeys[packageName] ?: run {
            // A NameNotFoundException is logged and turned into null, which selects the random
            // fallback below.
            val packageInfo: PackageInfo? = try {
                builderContext.packageManager.getPackageInfo(builderContext.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.packageName, e)
                null
            }
            // Without package info a random UUID becomes the version, so the key differs on every
            // process start and cached entries from an earlier run never match.
            val version = if (packageInfo != null) {
                packageInfo.versionCode.toString()
            } else {
                UUID.randomUUID().toString()
            }
            val versionKey = ObjectKey(version)
            // putIfAbsent returns the key another caller stored first, or null if this one was
            // first, so all callers end up using the same key for the package.
            versionKeys.putIfAbsent(packageName, versionKey) ?: versionKey
        }
        // Keeps only the night-mode part of uiMode, so switching between light and dark mode
        // changes the signature.
        val nightMode = builderContext.resources.configuration.uiMode and 0x30
        // The signature combines night mode and app version, so a cached decode is reused only
        // when both match; the override decodes the image at 150 by 300 pixels.
        val request = themedRequest.signature(ObjectKey(listOf(nightMode, signatureKey)))
            .apply(RequestOptions().override(150, 300))
            .listener(ImageLoadListener(this, 0))
        // preload starts the load into Glide's cache without a target view; the image shown on
        // screen is set separately with setImageResource below.
        request.preload()

        this.binding!!.actionImage.setOnClickListener(TarotClickListener(this, fadeoutbottom, 1))
        // Repeats the same lookup as bgCardImage, giving the same identifier for the same card.
        val cardId = resources.getIdentifier(
            "carta" + CardPicker.pickedCards[0],
            "drawable",
            activity?.packageName
        )
        this.binding!!.cardImage.setImageResource(cardId)
        // Title and body use the same card number as the drawable, e.g. card 7 reads the keys
        // card7title and card7.
        this.binding!!.cardTitle.text = (activity as MainActivity).getLocalizedText(
            "card${CardPicker.pickedCards[0]}title"
        )
        this.binding!!.cardText.text = (activity as MainActivity).getLocalizedText(
            "card${CardPicker.pickedCards[0]}"
        )

        this.binding!!.overlayButton.setOnClickListener(OverlayClickListener())
        // bringToFront moves overlayButton to the end of its parent's child order, so it draws
        // above its siblings and gets touches first.
        this.binding!!.overlayButton.bringToFront()
        // A stored rating of exactly 1.0f hides the rating row and returns early. In that case
        // optionButtons stays null, so showSelection must not be called.
        if ((activity as MainActivity).getRatingValue() == 1.0f) {
            this.binding!!.ratingLayout.visibility = View.GONE
            return
        }
        // Each rating button passes its position, 0 to 4, to CardClickListener; the submit button
        // wired in showSelection passes 5 instead.
        this.binding!!.rateButton1.setOnClickListener(CardClickListener(this, 0))
        this.binding!!.rateButton2.setOnClickListener(CardClickListener(this, 1))
        this.binding!!.rateButton3.setOnClickListener(CardClickListener(this, 2))
        this.binding!!.rateButton4.setOnClickListener(CardClickListener(this, 3))
        this.binding!!.rateButton5.setOnClickListener(CardClickListener(this, 4))
        // The list order must match rateButton1 to rateButton5, because showSelection highlights by
        // position in this list.
        optionButtons = arrayListOf(
            binding!!.rateButton1,
            binding!!.rateButton2,
            binding!!.rateButton3,
            binding!!.rateButton4,
            binding!!.rateButton5
        )
        // The message and submit button stay hidden until a rating is picked; showSelection makes
        // them visible.
        this.binding!!.ratingLayout.visibility = View.VISIBLE
        this.binding!!.ratingMessage.visibility = View.GONE
        this.binding!!.submitButton.visibility = View.GONE

    }



    /**
     * index is how many rating buttons to highlight, counted from rateButton1. It must be between
     * 0 and 5. For example, 3 highlights buttons 1 to 3, 0 highlights none, and anything above 5
     * overruns optionButtons.
     */
    fun showSelection(index: Int) {
        // Posting queues the runnable on the main thread, so it runs only after this method,
        // including the visibility changes below, has finished.
        this.binding!!.scrollView.post(
            FragmentRunnable(
                this,
                2
            )
        )
        // The fade-in starts just before the button is made visible further down, so it plays as
        // the button appears, and every call restarts it.
        this.binding!!.submitButton.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in))
        // All five are reset first so that a lower rating than the previous one clears the extra
        // highlights, e.g. going from 4 to 2 un-highlights buttons 3 and 4.
        this.binding!!.rateButton1.setBackgroundResource(R.drawable.votos_borde)
        this.binding!!.rateButton2.setBackgroundResource(R.drawable.votos_borde)
        this.binding!!.rateButton3.setBackgroundResource(R.drawable.votos_borde)
        this.binding!!.rateButton4.setBackgroundResource(R.drawable.votos_borde)
        this.binding!!.rateButton5.setBackgroundResource(R.drawable.votos_borde)
        // Highlight every button up to the selected one
        var i = index - 1
        // Counts down from index - 1 to 0; an index of 0 or below skips the loop and never reads
        // optionButtons, so only an index of 1 or more needs the list filled.
        while (i >= 0) {
            optionButtons!![i].setBackgroundResource(R.drawable.estrella_voto)
            i--
        }
        this.binding!!.ratingMessage.visibility = View.VISIBLE
        this.binding!!.submitButton.visibility = View.VISIBLE
        // Stored exactly as passed, with no range check, after the buttons have been redrawn.
        selectedIndex = index
        this.binding!!.submitButton.alpha = 1.0f
        // Each call installs a new listener that replaces the previous one on the same button.
        this.binding!!.submitButton.setOnClickListener(CardClickListener(this, 5))
    }


    /**
     * Shared by every instance in the process, so a package's version key, once stored, is kept
     * for the life of the process; the concurrent map allows access from several threads.
     */
    companion object {
        /** The app's version key for the card image's signature, per package name. */
        private val VERSION_KEYS = ConcurrentHashMap<String, Key>()
    }
}
