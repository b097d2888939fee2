/*
 * Lets the user pick an image for a new caller, re-encodes it off the main thread, stores it in
 * app-private storage and shows it in the form. The launcher's result starts saveImage in a
 * coroutine, which records the stored file in photoUri and then switches to the main thread to
 * update the views. Taps on the form open the picker, go back, or hand the fragment to
 * NewContactClickListener and move to the fake incoming call screen.
 */
package ru.solritia.findphonebywhistle.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.NewContactClickListener
import app.ui.binding.LoginFormBinding
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewmodel.ItemViewModel
import app.viewmodel.PreferenceViewModel
import ru.solritia.findphonebywhistle.R

class NewContactFragment : BaseBindingFragment<LoginFormBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val contactViewModel by activityViewModels<PreferenceViewModel> { viewModelFactory() }
    val fakeContactViewModel by activityViewModels<ItemViewModel>()
    /**
     * Registered in init because activity result launchers must be registered before the fragment
     * is started.
     */
    val imagePickLauncher : ActivityResultLauncher<String>
    /**
     * Stays null until a save succeeds, and each later successful pick replaces it.
     */
    var photoUri: Uri? = null

    init {
        imagePickLauncher = registerForActivityResult(GetContent()) { uri: Uri? ->
            uri?.let {
                GlobalScope.launch {
                    // Any exception from loading, decoding or writing is printed and dropped,
                    // including requireContext on a detached fragment.
                    try {
                        saveImage(it)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LoginFormBinding {
        return LoginFormBinding.inflate(inflater, parent, false)
    }

    override fun onResume() {
        super.onResume()
        primaryViewModel().showMessage(getString(R.string.create_caller), R.drawable.ic_arrow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.formFooter?.setOnClickListener {
            imagePickLauncher.launch("image/*")
        }
        binding?.formBody?.setOnClickListener {
            findNavController().navigateUp() }
        binding?.actions?.setOnClickListener {
            // Stores the caller (or finds the same one) and makes it the fake call's caller.
            NewContactClickListener(this, 0).onClick(it)
            findNavController().navigate(
                R.id.action_newContactFragment_to_selectFakeIncomingCallFragment)
        }
    }

    // Re-encodes the picked image, keeps a copy in app storage and shows it on the main thread
    private suspend fun saveImage(uri: Uri){
        val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
        val bos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 10 is ignored and the full image is kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 10, bos)
        var decoded = bos.toByteArray()
        val bitmapNew = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
        // If decoding fails, nothing is written and photoUri is unchanged, but the main-thread
        // block below still runs with a null bitmap.
        if (bitmapNew != null){
            // The millisecond timestamp gives each pick its own file name.
            val photoFileName = "contact_image_${System.currentTimeMillis()}.png"
            try {
                val fos = requireContext().openFileOutput(photoFileName, Context.MODE_PRIVATE)
                bitmapNew.compress(Bitmap.CompressFormat.PNG, 10, fos)
                fos.close()
                photoUri = Uri.fromFile(File(requireContext().filesDir, photoFileName))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // View changes must run on the main thread, and the safe calls skip them while binding is
        // null.
        withContext(Dispatchers.Main) {
            binding?.logo?.setImageBitmap(bitmapNew)
            binding?.logo?.visibility = View.VISIBLE
            binding?.formFooter?.visibility = View.VISIBLE
            binding?.progress?.visibility = View.INVISIBLE
        }
    }
}
