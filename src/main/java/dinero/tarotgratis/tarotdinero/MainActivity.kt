/*
 * Runs the app's single activity and holds the app-wide state that the screens and listeners read
 * from its companion. onCreate inflates the binding, wires the close controls, requests ads unless
 * isPremium is set, starts the music, and loads content.json on a worker thread. The parsed lists
 * are swapped into the companion on the UI thread, and then loadCallback is told. A granted reward
 * sets menuActionPending and runs pendingReward at once if the activity is resumed, otherwise
 * onResume runs it. All server traffic goes through fetch, which blocks its caller until the
 * request thread ends, so it must not run on the main thread.
 */
package dinero.tarotgratis.tarotdinero

import ads.InterstitialAd
import ads.RewardedAd
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.listeners.ArticleAudioDownloaded
import app.listeners.CryptoUtils
import app.listeners.DownloadStep
import app.listeners.ShareClickListener
import app.listeners.TarotClickListener
import callbacks.LoadCallback
import com.bumptech.glide.Glide
import common.WallpaperItem
import databinding.ActivityMainBinding
import listeners.ReverseCallback
import listeners.ReverseItem
import network.PostRequestThread
import org.json.JSONObject
import tasks.MusicTask
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The start: hosts the screens in a NavHostFragment under the intro overlay and above the banner,
 * loads the app's content from its server, and serves the screens with texts, records, sharing and
 * ads.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate before anything else uses it; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Whatever adView.load() returned; null means no banner, and loadBanner then hides its
     * container.
     */
    var bannerAd: Any? = null
    var bannerReloaded = false
    /**
     * The ad ready to show next. It stays null for premium users. showRewardedAd replaces it with
     * a fresh request each time one is shown.
     */
    var rewardedAd: RewardedAd? = null
    /** What a granted reward runs (see runMenuAction). */
    var pendingReward: Runnable? = null
    var ratingOpened = false

    /**
     * Order matters: the binding is set as content view before nav_host is looked up, since the
     * NavHostFragment comes from that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The screens that carry a label (the menu, the articles list) show it in the bar; the others set their own
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, _ ->
                if (destination.label != null) supportActionBar?.title = destination.label
            }
        binding.introClose.setOnClickListener(
            TarotClickListener(this, AnimationUtils.loadAnimation(this, R.anim.fade_in), 3)
        )
        // The banner's close control may reload it once
        val reload = Ref.BooleanRef()
        // The listener keeps this same mutable box, so any change it makes to element is seen on
        // its later clicks; it starts true.
        reload.element = true
        binding.bannerLayout.bannerClose.setOnClickListener(TarotClickListener(this, reload, 2))
        // Premium users get neither a banner nor a rewarded ad, so rewardedAd stays null and
        // showRewardedAd returns at once.
        if (!isPremium) {
            loadBanner()
            rewardedAd = RewardedAd.load()
        }
        // Type 1 starts the looping background music, and does nothing if a player already exists,
        // so a recreated activity doesn't start a second track.
        MusicTask(this, 1).run()
        // loadContent blocks on the network through fetch, so it needs a thread of its own.
        Thread { loadContent() }.start()
    }

    override fun onResume() {
        super.onResume()
        // A reward granted while the app was in the background set the flag; its action runs now
        // that the app is back in front.
        if (menuActionPending) runMenuAction()
    }

    /** Reads content.json from the server: the card backs, the articles and the wallpapers. */
    private fun loadContent() {
        // A failed fetch (null) or text that isn't a JSON object ends the load quietly. Every list
        // then stays empty, and the menu's articles and wallpapers entries answer with
        // no_connection.
        val content = try {
            JSONObject(String(fetch("content.json") ?: return))
        } catch (e: Exception) {
            return
        }
        // Card backs keep their image path as served, relative to the server; loadDeckImage adds
        // serverUrl when it draws one.
        val loadedBacks = ArrayList<ReverseItem>()
        val backs = content.getJSONArray("cards")
        for (i in 0 until backs.length()) {
            val item = backs.getJSONObject(i)
            loadedBacks.add(ReverseItem(item.getString("name"), item.getInt("type"), item.getString("image")))
        }
        val loadedArticles = ArrayList<ArticleItem>()
        val texts = content.getJSONArray("articles")
        for (i in 0 until texts.length()) {
            val item = texts.getJSONObject(i)
            // Unlike the card backs, the article's image is made absolute here; audio and
            // audioLang stay as served.
            loadedArticles.add(
                ArticleItem(
                    item.getString("title"), item.getString("text"), serverUrl + item.getString("image"),
                    item.getString("audio"), item.getString("audioLang")
                )
            )
        }
        val loadedWallpapers = ArrayList<WallpaperItem>()
        val images = content.getJSONArray("wallpapers")
        for (i in 0 until images.length()) {
            val item = images.getJSONObject(i)
            // Each wallpaper's image becomes serverUrl + image, so "w1.jpg" is served from
            // serverUrl followed by w1.jpg.
            loadedWallpapers.add(WallpaperItem(serverUrl + item.getString("image"), item.getString("tag"), item.getInt("id")))
        }
        // The lists are built on the worker and swapped in whole on the UI thread, so screens
        // reading the companion there never see a half-filled list.
        runOnUiThread {
            reverseList = loadedBacks
            articleItems = loadedArticles
            wallpaperItems = loadedWallpapers
            // gridItems is the same list object as wallpaperItems, not a copy.
            gridItems = loadedWallpapers
            // optString gives "" when the key is absent.
            filterKeyword = content.optString("filter")
            // Joined in the order card backs, articles, wallpapers. If all three arrays are empty,
            // loadedItems stays empty, which is also what AppTest.start waits on.
            loadedItems = ArrayList<Any>(loadedBacks + loadedArticles + loadedWallpapers)
            // No screen may have registered yet, in which case nothing is told.
            loadCallback?.onLoaded()
        }
    }

    fun loadBanner() {
        bannerAd = binding.bannerLayout.adView.load()
        // The container only shows when load gave back an ad.
        binding.bannerContainer.visibility = if (bannerAd != null) View.VISIBLE else View.GONE
    }

    fun showInterstitial() {
        // Nothing shows for premium users or when load gives null.
        if (!isPremium) InterstitialAd.load()?.show(this)
    }

    /** Shows that a rewarded ad is being fetched, and asks for one. */
    fun showLoading() {
        showMessage(getString(R.string.loading))
        // A request is made only when none is held, so repeated taps don't stack requests.
        if (rewardedAd == null) rewardedAd = RewardedAd.load()
    }

    fun showRewardedAd() {
        // With no ad loaded nothing happens, and pendingReward stays set for a later try.
        val ad = rewardedAd ?: return
        // The next ad is requested before this one shows, so one can be ready by the next tap.
        rewardedAd = RewardedAd.load()
        ad.show(this) {
            // The reward's action runs now if the app is in front, else when it comes back
            menuActionPending = true
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) runMenuAction()
        }
    }

    fun runMenuAction() {
        // Both the flag and pendingReward are cleared before the action runs. The action therefore
        // runs at most once, and a new pendingReward that the action sets is kept.
        menuActionPending = false
        val action = pendingReward
        pendingReward = null
        action?.run()
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** A text of the app by its resource name, such as "card7title". */
    fun getStringByName(name: String): String =
        getString(resources.getIdentifier(name, "string", packageName))

    /**
     * This one and the two below are the same lookup as getStringByName under other names.
     */
    fun getLocalizedText(name: String) = getStringByName(name)

    fun getCardText(name: String) = getStringByName(name)

    fun getTextByKey(name: String) = getStringByName(name)

    /**
     * getPreferences is this activity's own preferences file, the same one logEvent writes and
     * getRating reads; gives null when key was never stored.
     */
    fun getPrefString(key: String): String? = getPreferences(Context.MODE_PRIVATE).getString(key, null)

    /**
     * Same read as getPrefString; ReverseCallback uses it for "sel_rev".
     */
    fun readPreference(key: String) = getPrefString(key)

    /** Records a value under its name, such as 1 for "rated" or for "wp7" once wallpaper 7 is unlocked. */
    fun logEvent(value: Float, name: String) {
        // edit from core-ktx applies by default, so the write reaches disk asynchronously while
        // reads see it at once.
        getPreferences(Context.MODE_PRIVATE).edit { putFloat(name, value) }
    }

    /** The value recorded under tag, -1 when none was. */
    fun getRating(tag: String) = getPreferences(Context.MODE_PRIVATE).getFloat(tag, -1f)

    /**
     * Both read the "rated" record: -1 before any rating was logged, else the value logged.
     */
    fun getRatingValue() = getRating("rated")

    fun getVoteMode() = getRating("rated")

    /** Shares one card: the reading encoded between head and foot, through the app that the user picks. */
    fun shareCard(card: Int, tag: String, head: String, foot: String, chooserTitle: String) {
        // The reading is packed as "*tag*&card&!!" before encryption; tag "x" with card 7 encrypts
        // "*x*&7&!!".
        val text = head + CryptoUtils.encrypt("*$tag*&$card&!!") + foot
        val sheet = layoutInflater.inflate(R.layout.share_sheet, null)
        // The box lets each share listener dismiss the sheet; it is filled before any listener is
        // attached.
        val dialog = Ref.ObjectRef<Dialog>()
        dialog.element = AlertDialog.Builder(this).setTitle(chooserTitle).setView(sheet).show()
        val buttons = intArrayOf(
            R.id.share_whatsapp, R.id.share_messenger, R.id.share_instagram,
            R.id.share_telegram, R.id.share_snapchat, R.id.share_other
        )
        // kind is the button's index in buttons, 0 for the first id up to 5 for share_other, and
        // it is how ShareClickListener tells the buttons apart.
        for (kind in buttons.indices) {
            sheet.findViewById<View>(buttons[kind]).setOnClickListener(ShareClickListener(this, text, dialog, kind))
        }
    }

    /** Sends the text to the app of that package, or through the chooser when the package is empty. */
    fun shareToApp(text: String, ref: Ref.ObjectRef<*>, pkg: String) {
        (ref.element as? Dialog)?.dismiss()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // An empty package means no target app, so the system chooser lets the user pick one.
        if (pkg.isEmpty()) {
            startActivity(Intent.createChooser(send, getString(R.string.text_compartir_chooser)))
            return
        }
        try {
            // setPackage limits the send to that app; when it isn't installed startActivity throws
            // ActivityNotFoundException and the user gets app_not_installed.
            startActivity(send.setPackage(pkg))
        } catch (e: ActivityNotFoundException) {
            showMessage(getString(R.string.app_not_installed))
        }
    }

    /** Shares to the first package when it is installed, else to the second. */
    fun shareToEitherApp(text: String, ref: Ref.ObjectRef<*>, pkg1: String, pkg2: String) {
        val installed = try {
            packageManager.getPackageInfo(pkg1, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        shareToApp(text, ref, if (installed) pkg1 else pkg2)
    }

    /** Downloads url from the server into filesDir/musica/name on a thread of its own. */
    fun downloadFile(
        context: Context, url: String, name: String, start: DownloadStep,
        done: ArticleAudioDownloaded, end: DownloadStep
    ) {
        Thread {
            start.report(name)
            val data = fetch(url)
            if (data != null) {
                // Written aside first, so that a file under its name is always whole
                val folder = File(context.filesDir, "musica")
                // mkdirs does nothing when the folder already exists.
                folder.mkdirs()
                val part = File(folder, "$name.part")
                part.writeBytes(data)
                part.renameTo(File(folder, name))
            }
            end.report(name)
            // done is called even on failure, with false, and a failed fetch leaves any earlier
            // file of that name untouched.
            runOnUiThread { done.onDownloaded(data != null) }
        }.start()
    }

    fun addAnimToBtnShare(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom))
    }

    /**
     * image is a card back's relative path. card_back shows until Glide has loaded it or when the
     * load fails.
     */
    fun loadDeckImage(image: String, imageView: ImageView) {
        Glide.with(this).load(serverUrl + image).placeholder(R.drawable.card_back).into(imageView)
    }

    /** The picked cards lead to a result screen, which clears this flag once it shows. */
    fun onCardsReset() {
        resultPending = true
    }

    /**
     * State shared by every screen. It outlives the activity, which is why AppTest resets it
     * before each test.
     */
    companion object {
        /** The base address of the app's server: its one setting, the system property tarot.server. */
        @JvmField
        var serverUrl: String = System.getProperty("tarot.server", "https://tarot-app.example/wicca/")!!
        const val blurRadius = 20f
        const val blurOverlayColor = 0x78000000

        /**
         * Filled by loadContent; ReverseCallback looks designs up in it by name.
         */
        var reverseList = ArrayList<ReverseItem>()
        var articleItems = ArrayList<ArticleItem>()
        var wallpaperItems = ArrayList<WallpaperItem>()
        /**
         * Null until the content loads, then the same list as wallpaperItems.
         */
        var gridItems: ArrayList<WallpaperItem>? = null
        var filterKeyword = ""
        /** Everything the app loaded from its server at start; empty until the load ends. */
        var loadedItems = ArrayList<Any>()
        /**
         * Told once the loaded content has been swapped in.
         */
        var loadCallback: LoadCallback? = null
        var reverseCallback: ReverseCallback? = null
        /** The card back chosen in the menu's panel, and the one the cards show. */
        var selectedReverse = ReverseItem()
        /**
         * Set by ReverseCallback only when the selected name equals the saved "sel_rev" choice.
         */
        var deckStyle = ReverseItem()
        var currentArticle: ArticleItem? = null
        var currentScreen = ""
        var hasSavedMode = false
        var savedMode: Int? = null
        /** No billing service here: stays false (unpaid) unless a test sets it. */
        var isPremium = false
        var isUnlocked = false
        /**
         * Set when a reward is granted, cleared by runMenuAction.
         */
        var menuActionPending = false
        var resultPending = false

        /** A GET of path on the app's server, from a background thread; null when it fails. */
        @JvmStatic
        fun fetch(path: String): ByteArray? {
            val request = PostRequestThread(serverUrl + path, "GET", arrayOf(), arrayOf<Any>())
            request.start()
            request.join()
            return request.response
        }
    }
}
