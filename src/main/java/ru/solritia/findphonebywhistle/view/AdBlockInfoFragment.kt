/*
 * Shows the layout fragment_ad_block_info. When the view is created, it calls
 * setIsNotShowedAttention on the view model's scope and attaches a FragmentClickListener to the
 * label. The binding is built by hand and throws if button_next is absent from the layout.
 */
package ru.solritia.findphonebywhistle.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.FragmentClickListener
import app.ui.binding.TitleRowBinding
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R

class AdBlockInfoFragment : BaseBindingFragment<TitleRowBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): TitleRowBinding {
        val v = inflater.inflate(R.layout.fragment_ad_block_info, group, false)
        return TitleRowBinding(
            v as ConstraintLayout,
            androidx.viewbinding.ViewBindings.findChildViewById<AppCompatTextView>(v, R.id.button_next) ?: run {
                val missingId = v.resources.getResourceName(R.id.button_next)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = primaryViewModel
        // Launched on the view model's scope rather than one owned by this fragment.
        viewModel.scope.launch {
            viewModel.setIsNotShowedAttention()
        }
        // Both binding and label are nullable, so the listener is attached only when both are
        // present.
        binding?.let {
            it.label?.let { button ->
                button.setOnClickListener(FragmentClickListener(this))
            }
        }
    }
}
