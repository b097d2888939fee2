/*
 * Inflates a caption row and hands taps on its caption to a FragmentClickListener built with this
 * fragment.
 */
package ru.solritia.findphonebywhistle.view.sale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.FragmentClickListener
import app.ui.binding.CaptionRowBinding

class SaleVipFirstRussianFragment : BaseBindingFragment<CaptionRowBinding>() {


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CaptionRowBinding {

        return CaptionRowBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as CaptionRowBinding?)?.caption?.setOnClickListener(FragmentClickListener(this))
    }

    companion object {
        const val START_PAGE = 0
    }

}
