package ru.solritia.findphonebywhistle.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import fh.ContactChooseFragmentCallbacks
import hh.BaseChooseFragment
import oh.SoundsAdapterHolder
import dh.SoundsListHolder
import qh.PrankSoundViewModel
import ru.solritia.findphonebywhistle.R
import unnamed.PrankSoundsAdapter
import xg.FragmentChoosePrankSoundBinding

class PrankSoundChooseFragment : BaseChooseFragment() {

    companion object {
        const val DEFAULT_ARG = 0
    }

    private val soundsViewModel by activityViewModels<PrankSoundViewModel> { viewModelFactory() }
    private var callbacks: ContactChooseFragmentCallbacks? = null
    private var soundsListHolder: SoundsListHolder? = null
    private var soundsAdapterHolder: SoundsAdapterHolder? = null
    private var needsReload: Boolean = false

    val binding: FragmentChoosePrankSoundBinding?
        get() {
            return viewBinding as FragmentChoosePrankSoundBinding?
        }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentChoosePrankSoundBinding.inflate(inflater, parent, false)
    }

    fun getViewModel() = soundsViewModel

    override fun onResume() {
        super.onResume()
        analytics().setScreen("PrankSounds")
        toolbarController().setHeader(getString(R.string.pranks_sounds_header), R.drawable.ic_btn_back)
        // The reload runs at most once per set flag, because it is cleared right after.
        if (needsReload) {
            getViewModel().loadSounds()
            needsReload = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sounds load again on every view creation. The observer is tied to viewLifecycleOwner, so
        // it is dropped with the view.
        getViewModel().loadSounds()
        getViewModel().sounds.observe(viewLifecycleOwner) {
            // Each emitted list gets a new adapter, which replaces the previous one.
            binding?.list?.adapter =
                PrankSoundsAdapter(it, PrankSoundClickListener(this))}
    }
}
