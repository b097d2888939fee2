/*
 * Shows a three-row grid of pranks, reports analytics when the screen is attached and each time it
 * resumes, and gives each row its own click handler. The base class owns the binding, built
 * through createBinding and read back as the nullable binding property.
 */
package ru.solritia.findphonebywhistle.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.PranksClickListener
import app.ui.binding.GridPanelBinding
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R

class PranksFragment : BaseBindingFragment<GridPanelBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GridPanelBinding = GridPanelBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in the fragment's lifecycleScope, so the coroutine is cancelled if the fragment is
        // destroyed before the event is sent.
        lifecycleScope.launch {
            analytics().sendEvPranks()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen log and header message repeat whenever the user
        // returns here.
        analytics().logScreen("Pranks")
        primaryViewModel().showMessage(
            getString(R.string.pranks_header),
            R.drawable.ic_btn_back
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows pass their fixed positions 0, 1 and 2 to PranksClickListener.
        binding?.rowOne?.setOnClickListener(PranksClickListener(this, 0))
        binding?.rowTwo?.setOnClickListener(PranksClickListener(this, 1))
        binding?.rowThree?.setOnClickListener(PranksClickListener(this, 2))
    }
}
