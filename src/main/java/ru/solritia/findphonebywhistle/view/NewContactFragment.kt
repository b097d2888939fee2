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
import androidx.viewbinding.ViewBinding
import fh.ContactChooseFragmentCallbacks
import hh.BaseChooseFragment
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qh.ContactViewModel
import qh.SelectionViewModel
import ru.solritia.findphonebywhistle.R
import xg.FragmentNewFakeContactBinding

class NewContactFragment : BaseChooseFragment() {

    companion object {
        const val DEFAULT_ARG = 0
    }

    private val contactViewModel by activityViewModels<ContactViewModel> { viewModelFactory() }
    private val fakeContactViewModel by activityViewModels<SelectionViewModel>()
    private val imagePickLauncher : ActivityResultLauncher<String>
    private var callbacks: ContactChooseFragmentCallbacks? = null
    private var photoUri: Uri? = null

    val binding: FragmentNewFakeContactBinding?
        get() {
            return viewBinding as FragmentNewFakeContactBinding?
        }

    init {
        // Activity result callbacks must be registered before the fragment reaches STARTED, so
        // this is done at construction. A cancelled pick delivers null and does nothing.
        imagePickLauncher = registerForActivityResult(GetContent()) { uri: Uri? ->
            uri?.let {
                // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, keeping
                // bitmap decoding and file writes off the main thread.
                GlobalScope.launch { saveImage(it) }
            }
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentNewFakeContactBinding.inflate(inflater, parent, false)
    }

    override fun onResume() {
        super.onResume()
        toolbarController().setHeader(getString(R.string.create_caller), R.drawable.ic_arrow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.callerPhoto?.setOnClickListener {
            imagePickLauncher.launch("image/*")
        }
        binding?.buttonClear?.setOnClickListener {
            findNavController().navigateUp() }
        binding?.buttonSave?.setOnClickListener {
            // If the binding or input is null, toString() on null yields the text "null".
            val callerNumber = binding?.callerNumberInput?.text.toString()
            val callerName = binding?.callerNameInput?.text.toString()
            // photoUri is still null here unless an image was saved to a file.
            contactViewModel.storeNewContactData(callerNumber, callerName, photoUri)
            // The caller id is the number's hashCode in decimal, so equal numbers give equal ids,
            // e.g. "1" gives "49". It may be negative.
            fakeContactViewModel.setFakeCallerId(callerNumber.hashCode().toString())
            findNavController().navigate(
                R.id.action_newContactFragment_to_selectFakeIncomingCallFragment)
        }
    }

    // Re-encodes the picked image, keeps a copy in app storage and shows it on the main thread
    private suspend fun saveImage(uri: Uri){
        val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
        val bos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 10 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 10, bos)
        var decoded = bos.toByteArray()
        // decodeByteArray returns null on undecodable bytes. Then no file is written and photoUri
        // keeps its previous value.
        val bitmapNew = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
        if (bitmapNew != null){
            // The timestamp makes every pick a new file, so earlier files stay in filesDir.
            val photoFileName = "contact_image_${System.currentTimeMillis()}.png"
            try {
                val fos = requireContext().openFileOutput(photoFileName, Context.MODE_PRIVATE)
                bitmapNew.compress(Bitmap.CompressFormat.PNG, 10, fos)
                fos.close()
                // This is set only after the file is fully written and closed.
                photoUri = Uri.fromFile(File(requireContext().filesDir, photoFileName))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Views must be touched on the main thread. A null bitmap clears the image.
        withContext(Dispatchers.Main) {
            binding?.imagePhoto?.setImageBitmap(bitmapNew)
            binding?.imagePhoto?.visibility = View.VISIBLE
            binding?.callerPhoto?.visibility = View.VISIBLE
            binding?.progressBar?.visibility = View.INVISIBLE
        }
    }
}
