/*
 * Shows a grid of wallpapers with a lock or save action button, and saves bitmaps to the public
 * Pictures folder. onViewCreated filters MainActivity.wallpaperItems by MainActivity.filterKeyword
 * only to choose an image to preload. It sets FLAG_SECURE on the window until onDestroyView clears
 * it, shows the interstitial once through loadedOnce, and connects ListLoader, PickerLoader and
 * WallpaperButtonListener through two shared Ref.ObjectRef holders. The loaders sit in the
 * companion object, so they outlive any one fragment instance. When storage permission is granted,
 * the pending bitmap and file name are written by saveImage.
 */
package dinero.tarotgratis.tarotdinero

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.listeners.ImageLoadListener
import common.ListLoader
import common.PickerLoader
import common.WallpaperButtonListener
import common.WallpaperItem
import kotlin.jvm.internal.Ref
import com.bumptech.glide.Glide
import databinding.FragmentListBinding
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.RequestOptions
import adapters.WallpaperAdapter
import adapters.GridAdapter
import requests.SharedRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class wallpapers : Fragment() {

    /**
     * Read in onRequestPermissionsResult. A save waiting on permission runs only if both this and
     * pendingFileName are non-null.
     */
    var pendingBitmap: Bitmap? = null
    var pendingFileName: String? = null
    /**
     * Only results carrying this code are handled in onRequestPermissionsResult. Other codes are
     * passed to super and otherwise ignored.
     */
    val permissionRequestCode = 1001

    var binding: FragmentListBinding? = null
    var gridAdapter: GridAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val activity = this.activity
        // Clears the FLAG_SECURE set in onViewCreated, so screens shown after this one can be
        // captured again.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list  = ArrayList<WallpaperItem>()
        val list1 = MainActivity.wallpaperItems

        // Only this filtered list's first image is preloaded. When nothing matches, the first
        // unfiltered item is used instead, which throws if wallpaperItems is empty.
        list.addAll(
            list1.filter {
                // Any item with a null tag makes the !! throw.
                it.tag!!.contains(MainActivity.filterKeyword)
            }
        )

        // preload image
        Glide.with(requireView())
            .load(if (list.isNotEmpty()) list[0].imageUrl!! else MainActivity.wallpaperItems[0].imageUrl!!)
            .apply(RequestOptions().override(150, 300))
            .listener(ImageLoadListener(this, 3))
            .preload()

        // The safe cast leaves the title unchanged if the host is not an AppCompatActivity.
        val activity = super.getActivity() as? AppCompatActivity
        activity?.supportActionBar?.title = getString(R.string.wallpapers)
        this.activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding!!.progressView.visibility = View.GONE
        // loadedOnce lives in the companion object, so later fragment instances skip the
        // interstitial for as long as the class stays loaded.
        if (!loadedOnce) {
            loadedOnce = true
            (this.activity as MainActivity).showInterstitial()
        }

        binding!!.hintView.visibility = View.GONE
        binding!!.emptyView.visibility = View.GONE
        binding!!.bottomView.visibility = View.GONE

        // ListLoader and PickerLoader receive this same holder object, so both see whatever list
        // is put into element.
        val listParams = Ref.ObjectRef<ArrayList<WallpaperItem>>()
        listParams.element = ArrayList<WallpaperItem>()
        // Replaced on every view creation, so the companion field holds the loader of the latest
        // view.
        listLoader = ListLoader(listParams, this)

        // Shared by PickerLoader and the button listener. updateButtons casts its element to
        // WallpaperItem.
        val paramsV = Ref.ObjectRef<WallpaperItem?>()
        paramsV.element = WallpaperItem()
        pickerLoader = PickerLoader(paramsV, this, listParams)

        // set listeners
        binding!!.actionButton.setOnClickListener(
            WallpaperButtonListener(this, paramsV, 2)
        )

        // set recycler view
        binding!!.recyclerView.setHasFixedSize(true)
        // A span count of 1 lays the grid out as a single column.
        binding!!.recyclerView.layoutManager = GridLayoutManager(context, 1)
        var adapter: WallpaperAdapter? = null
        val context1 = context
        if (context1 != null) {
            val activity1 = this.activity as MainActivity
            // The adapter shows gridItems, not the filtered list, and the !! throws if gridItems
            // is null.
            val list2 = MainActivity.gridItems
            adapter = WallpaperAdapter(context1, activity1, list2!!)
        }
        binding!!.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()

    }

    /**
     * Writes the bitmap as JPEG at quality 100 under fileName, replacing any file of that name,
     * then asks the media scanner to index it. Only IOException is caught, and both messages need
     * the activity to be a MainActivity.
     */
    fun saveImage(context: Context, bitmap: Bitmap, fileName: String) {
        try {
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(imagesDir, fileName)
            val fileOutputStream = FileOutputStream(file)
            // use closes the stream even when compress throws.
            fileOutputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            val fileUri = Uri.fromFile(file) // Obtener URI del archivo
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri))

            (activity as MainActivity).showMessage(getString(R.string.imsaved))

        } catch (e: IOException) {
            (activity as MainActivity).showMessage(getString(R.string.imnotsaved))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {
            // An empty grantResults array counts as a denial and shows the message.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val bitmap = pendingBitmap
                val fileName = pendingFileName

                // If either pending value is missing, nothing is saved and no message is shown.
                if (bitmap != null && fileName != null) {
                    saveImage(requireContext(), bitmap, fileName)
                }
            } else {
                var message: String

                // Chooses the message by the device language code. Any language not listed gets
                // the Spanish text.
                when (Locale.getDefault().language) {
                    "en" -> message = "Permissions to save the image not granted"
                    "fr" -> message = "Permissions pour enregistrer l'image non accordées"
                    "it" -> message = "Permessi per salvare l'immagine non concessi"
                    "pt" -> message = "Permissões para salvar a imagem não concedidas"
                    "de" -> message = "Berechtigungen zum Speichern des Bildes nicht erteilt"
                    else -> message ="Permisos para guardar la imagen no otorgados"
                }

                (activity as MainActivity).showMessage(message)

            }
        }
    }

    /**
     * Static state shared by every instance of this fragment. It outlives both the view and the
     * fragment itself.
     */
    companion object {
        var pickerLoader: PickerLoader? = null
        var listLoader: ListLoader? = null
        var sharedRequest: SharedRequest? = null
        var loadedOnce = false
        var showHints = true
        var enableSave = true

        /**
         * Switches the preview image, message and action button between a locked state and a save
         * state for the selected item.
         */
        fun updateButtons(params: Ref.ObjectRef<*>, fragment: wallpapers) {
            // params.element must be a WallpaperItem or the cast throws. For example, id 7 gives the tag
            // "wp7".
            val tag = "wp" + (params.element as WallpaperItem).id
            val rating = (fragment.activity as MainActivity).getRating(tag)

            // The locked state needs both a rating of exactly -1 and isUnlocked false. A rating of
            // 3.5, or isUnlocked true, shows the save icon instead.
            if (rating == -1f && !MainActivity.isUnlocked) {
                fragment.binding!!.messageText.text = fragment.getString(R.string.nowallpper)
                fragment.binding!!.imageView.setImageResource(R.drawable.picture_icon)
                fragment.binding!!.actionButton.setBackgroundResource(R.drawable.lock_icon)
            }
            else {
                fragment.binding!!.imageView.setImageResource(R.drawable.bg_image)
                fragment.binding!!.messageText.text = fragment.getString(R.string.touchwallpaper)
                fragment.binding!!.actionButton.setBackgroundResource(R.drawable.save_icon)
            }
        }
    }
}
