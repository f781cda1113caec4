/*
 * Dispatches clicks for several screens through one listener. clickTipo picks the branch, and
 * clasetipo and extra are cast to whatever that branch expects, so a mismatched pairing throws a
 * ClassCastException only at click time. The branches cover article narration playback and
 * download, sharing a drawn card or a three-card spread, closing the banner, dismissing the intro
 * overlay, and selecting a card reverse that may first require a rewarded ad. Narration shares
 * state with MusicManager: pausing it also pauses the music player, and resuming restarts
 * MusicTask only when that player was left in state 4.
 */
package app.listeners

import actions.MenuAction
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import audio.MusicManager
import dinero.tarotgratis.tarotdinero.Article
import dinero.tarotgratis.tarotdinero.CaraDariaTarotResult
import dinero.tarotgratis.tarotdinero.CardPicker
import dinero.tarotgratis.tarotdinero.MainActivity
import dinero.tarotgratis.tarotdinero.MenuFragment
import dinero.tarotgratis.tarotdinero.R
import dinero.tarotgratis.tarotdinero.Result
import dinero.tarotgratis.tarotdinero.SinoTarotResult
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import listeners.ReverseItem
import tasks.MusicTask

class TarotClickListener : View.OnClickListener {
    /**
     * Values 0 to 5 have their own branch. Every other value is handled as the SinoTarotResult
     * share.
     */
    val clickTipo: Int
    /**
     * Its role depends on clickTipo: Article in branch 0, a BooleanRef in 2, an Animation in 3 and
     * MenuFragment in 4.
     */
    val clasetipo: Any
    /**
     * Holds MainActivity in branches 0, 2 and 3, an Animation in 1, 5 and the default branch, and
     * an ObjectRef in 4.
     */
    val extra: Any

    /**
     * Stores the fragment as clasetipo, for branches that cast it to a fragment type such as
     * MenuFragment or a result screen.
     */
    constructor(fragment: Fragment, extra: Any, clickTipo: Int) {
        this.clickTipo = clickTipo
        this.clasetipo = fragment
        this.extra = extra
    }

    /**
     * Unlike the first constructor, this one puts the activity into extra and the other object
     * into clasetipo, matching the branches that read extra as MainActivity.
     */
    constructor(activity: MainActivity, clasetipo: Any, clickTipo: Int) {
        this.clickTipo = clickTipo
        this.extra = activity
        this.clasetipo = clasetipo
    }

    override fun onClick(v: View) {
        when (clickTipo) {
            0 -> { // para audio de final (en articulos)
                val clase = clasetipo as Article
                val activity = extra as MainActivity
                // Has three states: narration playing (pause it), a player that exists but is
                // paused (resume it), or no player yet (resolve the file names, then play or
                // download).
                if (clase.playing) {
                    clase.holder!!.btnPlay.setImageResource(R.drawable.ic_round_play_arrow_24)
                    clase.playing = false
                    clase.finalplayer?.pause()
                    // Pausing the narration also pauses the shared music player and saves its
                    // position. State 4 is set only when that player has a callback.
                    val mp3Player = MusicManager.instance
                    if (mp3Player != null) {
                        val librarySound = mp3Player.player
                        librarySound?.let {
                            // Stays 0 unless the music player was actually playing, so a player
                            // that was already paused gets position 0 written back below.
                            var position = 0
                            val mediaPlayer = it.mediaPlayer
                            if (mediaPlayer != null && it.isLoaded) {
                                // Any exception thrown by the media player here is ignored, which
                                // leaves position at 0.
                                try {
                                    it.position = mediaPlayer.currentPosition
                                    if (it.mediaPlayer?.isPlaying == true) {
                                        it.stopProgressUpdates()
                                        it.mediaPlayer.pause()
                                        if (it.callback != null) MusicManager.instance.state = 4
                                        position = it.position
                                    }
                                } catch (ignored: Exception) {
                                }
                            }
                            mp3Player.position = position
                        }
                    }
                } else if (clase.finalplayer != null) {
                    clase.holder!!.btnPlay.setImageResource(R.drawable.ic_round_pause_24)
                    clase.playing = true
                    clase.finalplayer?.start()
                    val context = clase.requireContext()
                    if (context != null && context.applicationContext != null) {
                        val mp3Player = MusicManager.instance
                        // Starts MusicTask with mode 2 on a new thread, but only when the pause
                        // branch earlier left MusicManager in state 4.
                        if (mp3Player != null && mp3Player.state == 4 && MusicManager.instance.player != null) {
                            Thread(MusicTask(context, 2)).start()
                        }
                    }
                } else {
                    // No player exists yet. The icon is cleared while the file names are resolved,
                    // and the files are then either played or downloaded.
                    clase.holder!!.btnPlay.setImageDrawable(null)
                    // The article file name is the part after the last slash of artFolder, and an
                    // empty artFolder means there is no article file. A non-empty artFolder with
                    // nothing after its last slash makes the !! throw.
                    val carpeta: String = if (MainActivity.currentArticle!!.artFolder.isEmpty()) {
                        ""
                    } else {
                        MainActivity.currentArticle!!.artFolder.substringAfterLast('/', "").takeIf { it.isNotEmpty() }!!
                    }
                    val finalfolder = MainActivity.currentArticle!!.artFolder
                    val idiomas = listOf("es", "pt", "fr", "de", "it", "en", "pl")
                    // Languages outside the seven supported ones fall back to English; for
                    // example, "ja" becomes "en".
                    var lang = Locale.getDefault().language
                    if (!idiomas.contains(lang)) lang = "en"
                    // Replaces the (lang) token in artFolderLang. For example, "x/(lang)/intro"
                    // with "de" gives "x/de/intro", and the file name "intro" after the last
                    // slash.
                    val pathlang = MainActivity.currentArticle!!.artFolderLang!!.replace("(lang)", lang)
                    val carpetalsze = pathlang.substringAfterLast('/', "").takeIf { it.isNotEmpty() }!!
                    // Both names are appended to artFiles, the article name only when it is
                    // non-empty.
                    if (carpeta.isNotEmpty()) {
                        clase.artFiles.add(carpeta)
                    }
                    clase.artFiles.add(carpetalsze)

                    // Playback starts only when both the article file and the language file are in
                    // filesDir/musica. Otherwise only the missing ones are downloaded. An empty
                    // article name needs no file.
                    if ((carpeta.isEmpty() || File(clase.requireContext().filesDir, "musica/$carpeta").exists())
                        && File(clase.requireContext().filesDir, "musica/$carpetalsze").exists()
                    ) {
                        Article.playPausa(clase, carpeta, carpetalsze)
                        clase.holder!!.audioControls.startAnimation(
                            AnimationUtils.loadAnimation(
                                clase.requireContext(),
                                R.anim.fab_open
                            )
                        )
                        clase.holder!!.audioControls.visibility = View.VISIBLE
                    } else {
                        // Each missing file is downloaded separately. ArticleAudioDownloaded
                        // receives the name being downloaded first and the other name second, with
                        // a different trailing flag for each download.
                        clase.holder!!.loader.show()
                        if (carpeta.isNotEmpty() && !File(clase.requireContext().filesDir, "musica/$carpeta").exists()) {
                            activity.downloadFile(
                                clase.requireContext(), finalfolder, carpeta, DownloadStep(2),
                                ArticleAudioDownloaded(clase, activity, carpeta, carpetalsze, 1),
                                DownloadStep(0)
                            )
                        }
                        if (!File(clase.requireContext().filesDir, "musica/$carpetalsze").exists()) {
                            activity.downloadFile(
                                clase.requireContext(),
                                pathlang,
                                carpetalsze, DownloadStep(2),
                                ArticleAudioDownloaded(clase, activity, carpetalsze, carpeta, 0),
                                DownloadStep(1)
                            )
                        }
                    }
                }
            }
            1 -> {
                // Daily-card share: animates the action icon and shares the first picked card
                // under the "cartaDiaria" key with the header and info texts. The chooser title
                // comes from the "shareres" string.
                val clase = clasetipo as CaraDariaTarotResult
                val a = extra as Animation
                val textosend0 = clase.getString(R.string.tarotcartacabeza)
                val textosend1 = clase.getString(R.string.tarotcartainfo)
                clase.binding!!.actionImage.startAnimation(a)
                val aa = clase.activity as MainActivity
                aa.shareCard(
                    CardPicker.pickedCards[0],
                    "cartaDiaria",
                    textosend0,
                    textosend1,
                    aa.getStringByName("shareres")
                )
            }
            2 -> {
                // Hides the banner container first. The rest applies only to non-premium users,
                // and any exception thrown there is ignored.
                val activity_thiscontrollerClose = extra as MainActivity
                val i = clasetipo as Ref.BooleanRef
                activity_thiscontrollerClose.binding.bannerContainer.visibility = View.GONE
                try {
                    if (!MainActivity.isPremium) {
                        if (activity_thiscontrollerClose.bannerAd != null) {
                            activity_thiscontrollerClose.binding.bannerLayout.adView.destroy()
                        }
                        // The banner is reloaded at most once per activity, since bannerReloaded
                        // stays true afterwards, and only when the BooleanRef passed as clasetipo
                        // holds true.
                        if (!activity_thiscontrollerClose.bannerReloaded && i.element) {
                            activity_thiscontrollerClose.bannerReloaded = true
                            activity_thiscontrollerClose.loadBanner()
                            activity_thiscontrollerClose.bannerAd = null
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            3 -> {
                val activity_thiscontrollerOpen = extra as MainActivity
                val anim = clasetipo as Animation
                // Dismisses the intro: hides the overlay, animates the main content with the
                // Animation passed as clasetipo, then hides the intro background.
                activity_thiscontrollerOpen.binding.introOverlay.visibility = View.GONE
                activity_thiscontrollerOpen.binding.mainContent.startAnimation(anim)
                activity_thiscontrollerOpen.binding.introBackground.visibility = View.GONE
            }
            4 -> {
                val menucontroller = clasetipo as MenuFragment
                val card = extra as Ref.ObjectRef<*>
                // Looks up the ReverseItem whose name matches selectedReverse. If none matches,
                // firstcard stays null and the !! below throws.
                val firstcard = Ref.ObjectRef<ReverseItem?>()
                for (i in MainActivity.reverseList) {
                    if (i.name == MainActivity.selectedReverse.name) {
                        firstcard.element = i
                        break
                    }
                }
                // A missing or empty stored value under "reverse" plus the name means this reverse
                // has not been unlocked yet.
                val reverseTag = (menucontroller.activity as MainActivity).getPrefString("reverse" + firstcard.element!!.name)
                if (reverseTag == null || reverseTag.isEmpty()) {
                    // A reward is required only when all of these hold: the reverse is locked, its
                    // type is neither 1 nor 2, the user is not premium and the name is non-empty.
                    // Every other case falls through to selecting it directly.
                    if (firstcard.element!!.type != 1) {
                        if (firstcard.element!!.type != 2 && !MainActivity.isPremium) {
                            if (firstcard.element!!.name != "") {
                                val activity_thiscontrollerOpen = menucontroller.activity as MainActivity
                                // pendingReward is set before the ad check, so it is stored both
                                // when the ad is shown now and when the code must wait for
                                // loading. MenuAction receives code 8.
                                activity_thiscontrollerOpen.pendingReward = MenuAction(menucontroller, firstcard, card, 8)
                                if (activity_thiscontrollerOpen.rewardedAd != null) {
                                    activity_thiscontrollerOpen.showRewardedAd()
                                    return
                                }
                                // Sin anuncio cargado: se muestra el progreso mientras se espera
                                val loadingActivity = menucontroller.activity as MainActivity
                                loadingActivity.showLoading()
                                MenuFragment.setLoading(menucontroller, true)
                                // The progress counter and the handler are passed to the
                                // progres_card_downlaod runnable, which is posted to the main
                                // looper.
                                val progress = Ref.IntRef()
                                val handler = Handler(Looper.getMainLooper())
                                handler.post(progres_card_downlaod(loadingActivity, progress, menucontroller, handler))
                                return
                            }
                        }
                    }
                }

                val prefsActivity = menucontroller.activity as MainActivity
                val selected = MainActivity.selectedReverse.name!!
                // Persists the selected name under "sel_rev" in the activity's private
                // preferences, then notifies the reverse callback and hides the selector.
                prefsActivity.getPreferences(Context.MODE_PRIVATE).edit {
                    putString("sel_rev", selected)
                }
                MainActivity.reverseCallback?.onSelected(MainActivity.selectedReverse.name!!)
                menucontroller.viewBinding!!.reverseSelector.visibility = View.GONE
            }
            5 -> { // Compartir resultado en tirada triples
                val clase = clasetipo as Result
                val a = extra as Animation
                clase.binding!!.tarotImageView3.startAnimation(a)
                val textosend0 = clase.getString(R.string.tarotcartacabeza)
                val textosend1 = clase.getString(R.string.tarotcartainfo)
                val tirada = clase.activity as MainActivity
                // This share reads picked cards 0 to 2, so at least three cards must have been
                // picked.
                val cartasTirada = clase.deckName
                val tagText = tirada.getStringByName("shareres")
                // Builds the payload: the deck name between asterisks, then the three cards
                // wrapped in &, % and $, ending with "!!". For example, deck "D" with cards 3, 7
                // and 12 gives "*D*&3&%7%$12$!!".
                val returnstringb64 = "*$cartasTirada*" +
                        ("&" + CardPicker.pickedCards[0] + "&") +
                        ("%" + CardPicker.pickedCards[1] + "%") +
                        ("\$" + CardPicker.pickedCards[2] + "\$") +
                        "!!"
                // If encryption throws, b64 stays empty and the shared text is just the header
                // followed by the info text.
                var b64 = ""
                try {
                    b64 = CryptoUtils.encrypt(returnstringb64)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Sends the header, the encrypted payload and the info text as plain text through
                // a chooser titled with the "shareres" string.
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, textosend0 + b64 + textosend1)
                tirada.startActivity(Intent.createChooser(sendIntent, tagText))
            }
            else -> {
                // Any other clickTipo is the SinoTarotResult share. It works like branch 1, but
                // animates the third image view and uses the "sinotarot" key.
                val clase = clasetipo as SinoTarotResult
                val a = extra as Animation
                clase.binding!!.tarotImageView3.startAnimation(a)
                val textosend0 = clase.getString(R.string.tarotcartacabeza)
                val textosend1 = clase.getString(R.string.tarotcartainfo)
                val aa = clase.activity as MainActivity
                aa.shareCard(
                    CardPicker.pickedCards[0],
                    "sinotarot",
                    textosend0,
                    textosend1,
                    aa.getStringByName("shareres")
                )
            }
        }
    }
}
