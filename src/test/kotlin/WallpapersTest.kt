/*
 * Covers the wallpapers screen: a list of three wallpapers, a preview opened by a tap, and locked
 * wallpapers unlocked by a rewarded ad. It also covers applying one as the system wallpaper,
 * saving it to the public Pictures folder, and the storage permission answer. logEvent(1f, "wpN")
 * before opening makes the wallpaper at list index N - 1 show the save icon instead of the lock,
 * and a reward leaves getRating("wp1") at 1 for index 0. A preview's view is counted locally under
 * logwallpaperN and posted to the test server.
 */
import ads.AdNetwork
import android.Manifest
import android.app.WallpaperManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.view.WindowManager
import dinero.tarotgratis.tarotdinero.MenuFragment
import dinero.tarotgratis.tarotdinero.R
import dinero.tarotgratis.tarotdinero.wallpapers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

class WallpapersTest : AppTest() {

    private fun open(): wallpapers {
        click((screen() as MenuFragment).viewBinding!!.wallpapersEntry)
        val fragment = screen() as wallpapers
        val list = fragment.binding!!.recyclerView
        list.measure(0, 0)
        // Measured and laid out so the list binds its rows and each index has a view holder to
        // tap.
        list.layout(0, 0, 1080, 4000)
        return fragment
    }

    /** Taps a wallpaper of the list and waits for its preview. */
    private fun pick(fragment: wallpapers, index: Int) {
        click(fragment.binding!!.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView)
        // The sharp preview and its blurred background are both set after the tap, so the test
        // waits for both before checking.
        waitFor { fragment.binding!!.wallpaperPreview.drawable != null && fragment.binding!!.wallpaperBlurred.drawable != null }
    }

    /**
     * The resource id of the header button's background tells a locked wallpaper (lock_icon) from
     * an open one (save_icon).
     */
    private fun action(fragment: wallpapers) = shadowOf(fragment.binding!!.actionButton.background).createdFromResId

    @Test
    fun aTapPreviewsTheWallpaperLogsTheViewAndShowsItsLock() {
        start()
        activity.logEvent(1f, "wp2")
        val fragment = open()
        assertEquals(3, fragment.binding!!.recyclerView.adapter!!.itemCount)
        pick(fragment, 0)
        assertEquals(View.VISIBLE, fragment.binding!!.blurView.visibility)
        assertEquals(R.drawable.lock_icon, action(fragment))
        waitFor { activity.getRating("logwallpaper1") == 1f }
        // Exactly one post, naming the first wallpaper, even though two wallpapers are previewed
        // in this test.
        assertEquals(listOf("/wallpaperLog.php?id=1"), server.posts)
        click(fragment.binding!!.btnClose)
        assertEquals(View.GONE, fragment.binding!!.blurView.visibility)

        pick(fragment, 1)
        // Index 1 is wallpaper 2, opened by the logEvent call above.
        assertEquals(R.drawable.save_icon, action(fragment))
    }

    @Test
    fun applySetsTheWallpaperAndSaveWritesItToPictures() {
        start()
        activity.logEvent(1f, "wp3")
        val fragment = open()
        pick(fragment, 2)
        click(fragment.binding!!.btnApply)
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        click(fragment.binding!!.btnDownload)
        // The saved file is named from the list index plus one, so index 2 writes wallpaper3.jpg.
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wallpaper3.jpg").exists())
        assertEquals(activity.getString(R.string.imsaved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theStoragePermissionAnswerSavesOrRefusesInTheDeviceLanguage() {
        start()
        val fragment = open()
        val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The bitmap and file name left pending are what a granted answer then writes to Pictures.
        fragment.pendingBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        fragment.pendingFileName = "granted.jpg"
        fragment.onRequestPermissionsResult(1001, permission, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "granted.jpg").exists())
        // German has its own refusal text, while Japanese gets the Spanish one.
        val refusals = mapOf(Locale.GERMAN to "Berechtigungen zum Speichern des Bildes nicht erteilt",
            Locale.JAPANESE to "Permisos para guardar la imagen no otorgados")
        for ((locale, message) in refusals) {
            Locale.setDefault(locale)
            fragment.onRequestPermissionsResult(1001, permission, intArrayOf(PackageManager.PERMISSION_DENIED))
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aRewardUnlocksALockedWallpaper() {
        start()
        val fragment = open()
        pick(fragment, 0)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wallpaper1.jpg")
        // The header's button and the preview's Apply and Save all ask for the ad
        for (button in listOf(fragment.binding!!.actionButton, fragment.binding!!.btnApply, fragment.binding!!.btnDownload)) {
            ShadowToast.reset()
            click(button)
            // With no ad filled, each of the three buttons only shows the no_ad toast, and nothing
            // is applied or saved.
            assertEquals(activity.getString(R.string.no_ad), ShadowToast.getTextOfLatestToast())
        }
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertFalse(saved.exists())
        assertEquals(R.drawable.lock_icon, action(fragment))
        AdNetwork.fill = true
        AdNetwork.reward = true
        // Once the rewarded ad pays, wallpaper 1 is marked as wp1 and its later Apply and Save act
        // without another ad.
        click(fragment.binding!!.btnApply)
        assertEquals(R.drawable.save_icon, action(fragment))
        assertEquals(1f, activity.getRating("wp1"))
        click(fragment.binding!!.btnApply)
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        click(fragment.binding!!.btnDownload)
        assertTrue(saved.exists())
    }

    @Test
    fun theInterstitialShowsOncePerProcessAndTheScreenIsSecure() {
        AdNetwork.fill = true
        start()
        open()
        // The screen is marked secure while the wallpapers are open, and the flag is cleared when
        // leaving by back.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE == 0)
        open()
        // The second opening shows no interstitial, so only one ad was shown in all.
        assertEquals(1, AdNetwork.shown)
    }
}
