/*
 * Shows a themed, frameless thanks dialog that has no view models of its own. It reads the same
 * stored theme as the reward dialog and builds a NoticeBinding by hand, requiring the same views
 * as the reward dialog except btn_no and image_view6, and throws if any is absent. It then sets
 * the fade background and hands clicks on the body to FragmentClickListener. Each dismissal
 * increments the same DialogStats counter that the reward dialog uses.
 */
package ru.solritia.findphonebywhistle.view.sale

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ui.binding.NoticeBinding
import app.clicklisteners.FragmentClickListener
import ru.solritia.findphonebywhistle.R
import stats.DialogStats

class SaleRewardThanksFragment : DialogFragment() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView, so the click wiring in
     * onViewCreated uses a safe call.
     */
    private var binding: NoticeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = requireContext().getSharedPreferences(
            resources.getString(R.string.app_name),
            Context.MODE_PRIVATE
        )
        // Uses the same preferences file and key as the reward dialog, so both dialogs follow one
        // stored theme and default to Theme0.
        val style = preferences.getInt("THEME_PREFERENCES", R.style.Theme0)
        setStyle(STYLE_NO_FRAME, style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sale_reward_thanks, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.app_compat_text_view
        val appCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.app_compat_text_view)
        if (appCompatTextView != null) {
            missingId = R.id.btn_buy
            val btnBuy = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_buy)
            if (btnBuy != null) {
                missingId = R.id.dial
                val dial = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dial)
                if (dial != null) {
                    missingId = R.id.image_view3
                    val imageView3 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view3)
                    if (imageView3 != null) {
                        missingId = R.id.image_view5
                        val imageView5 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view5)
                        if (imageView5 != null) {
                            // Throws ClassCastException if the layout root is not a
                            // ConstraintLayout; txt_watch_count is looked up only after this cast,
                            // so its id is recorded as missing only after its lookup fails.
                            val root = view as ConstraintLayout
                            val txtWatchCount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_watch_count)
                            if (txtWatchCount != null) {
                                binding = NoticeBinding(
                                    root, appCompatTextView, btnBuy, dial,
                                    imageView3, imageView5, root, txtWatchCount
                                )
                                return root
                            }
                            missingId = R.id.txt_watch_count
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Example: if dial is absent, missingId is R.id.dial and the exception message names that
        // resource.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Shares its counter with SaleRewardFragment, so the total covers dismissals of both
        // dialogs.
        DialogStats.dismissCount++
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here rather than in onCreateView; requireDialog throws IllegalStateException if the
        // fragment has no dialog.
        requireDialog().window?.setBackgroundDrawableResource(R.color.color_fade_dialog)
        binding?.body?.setOnClickListener(FragmentClickListener(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
