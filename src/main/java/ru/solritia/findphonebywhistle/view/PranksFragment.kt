package ru.solritia.findphonebywhistle.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseChooseFragment
import base.IndexedClickListener
import callbacks.ContactChooseFragmentCallbacks
import databinding.PranksBinding
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R
import viewmodel.PranksViewModel

class PranksFragment : BaseChooseFragment<PranksBinding>() {
    lateinit var callbacks: ContactChooseFragmentCallbacks

    // Shared with the hosting activity
    private val viewModel by activityViewModels<PranksViewModel> { viewModelFactory() }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PranksBinding = PranksBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loading starts on attach, before the view exists, and runs in the fragment's lifecycle
        // scope, so it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            presenter().load()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again and the header
        // reapplied.
        presenter().trackScreen("Pranks")
        toolbarController().setHeader(
            getString(R.string.pranks_header),
            R.drawable.ic_btn_back
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons get the distinct indexes 0, 1 and 2; the safe calls skip wiring when there
        // is no binding.
        binding?.buttonComingSoon?.setOnClickListener(IndexedClickListener(this, 0))
        binding?.buttonBrokenScreen?.setOnClickListener(IndexedClickListener(this, 1))
        binding?.buttonComingSoon1?.setOnClickListener(IndexedClickListener(this, 2))
    }
}
