/*
 * Shows the prank sounds from a view model shared with the activity. Each time the sound list
 * changes, a new adapter with a click listener is put on the list. Sounds are requested when the
 * view is created, and again on resume only if needsReload was set.
 */
package ru.solritia.findphonebywhistle.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.PrankSoundClickListener
import app.sound.SoundPlayer
import app.ui.binding.RecyclerPanelBinding
import app.viewmodel.PrankSoundsViewModel
import ru.solritia.findphonebywhistle.R
import unnamed.PrankSoundAdapter

class PrankSoundChooseFragment : BaseBindingFragment<RecyclerPanelBinding>() {

    companion object {
        const val DEFAULT_ARG = 0
    }

    private val soundsViewModel by activityViewModels<PrankSoundsViewModel> { viewModelFactory() }
    lateinit var billing: SoundPlayer
    /**
     * When true, the next onResume fetches the sounds and clears the flag, so each request gives
     * one reload.
     */
    var needsReload: Boolean = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RecyclerPanelBinding {
        return RecyclerPanelBinding.inflate(inflater, parent, false)
    }

    fun getViewModel() = soundsViewModel

    override fun onResume() {
        super.onResume()
        analytics().logScreen("PrankSounds")
        primaryViewModel().showMessage(getString(R.string.pranks_sounds_header), R.drawable.ic_btn_back)
        if (needsReload) {
            getViewModel().getSounds()
            needsReload = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().getSounds()
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed,
        // and the next view adds a new one.
        getViewModel().sounds.observe(viewLifecycleOwner) {
            binding?.list?.adapter =
                PrankSoundAdapter(it, PrankSoundClickListener(this))}
    }
}
