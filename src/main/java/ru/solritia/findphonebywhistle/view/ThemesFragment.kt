/*
 * Lets the user pick one of four themes. After binding twelve checked views, the screen marks the
 * option matching the saved theme as selected and disabled, then gives every button and row a
 * ThemeOptionClickListener with its own code. selectTheme saves the chosen theme through the
 * primary view model, resets ActivityAbs.navCount and then posts NavigateToSettings. The injected
 * themePreferences field is only read, to decide which option is marked.
 */
package ru.solritia.findphonebywhistle.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.jobs.ActivityAbs
import app.preferences.Prefs
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.ThemeOptionClickListener
import app.state.NavigationState
import app.ui.binding.ThemesBinding
import ru.solritia.findphonebywhistle.R
import javax.inject.Inject

/**
 * Screen listing four theme options, each made of a button, an icon and a row container sharing an
 * index from 0 to 3.
 */
class ThemesFragment : BaseBindingFragment<ThemesBinding>() {

    /**
     * Holds defaultTheme, a plain index value of 0, unlike the style resource ids compared in
     * onViewCreated.
     */
    companion object Constant {
        const val defaultTheme = 0
    }

    /**
     * Provides the currently selected theme
     */
    @Inject
    lateinit var themePreferences: Prefs

    /**
     * Looks up all twelve child views in a fixed order, buttons first, then icons, then rows; the
     * root cast happens only after every lookup has succeeded, and the root is passed both first
     * and last to ThemesBinding.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ThemesBinding {
        val view = inflater.inflate(R.layout.fragment_skins, parent, false)
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.button_skin0
        val buttonSkin0: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
        if (buttonSkin0 != null) {
            id = R.id.button_skin1
            val buttonSkin1: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
            if (buttonSkin1 != null) {
                id = R.id.button_skin2
                val buttonSkin2: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                if (buttonSkin2 != null) {
                    id = R.id.button_skin3
                    val buttonSkin3: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                    if (buttonSkin3 != null) {
                        id = R.id.icon0
                        val icon0: ImageView? = ViewBindings.findChildViewById(view, id)
                        if (icon0 != null) {
                            id = R.id.icon1
                            val icon1: ImageView? = ViewBindings.findChildViewById(view, id)
                            if (icon1 != null) {
                                id = R.id.icon2
                                val icon2: ImageView? = ViewBindings.findChildViewById(view, id)
                                if (icon2 != null) {
                                    id = R.id.icon3
                                    val icon3: ImageView? = ViewBindings.findChildViewById(view, id)
                                    if (icon3 != null) {
                                        id = R.id.item0
                                        val item0: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                                        if (item0 != null) {
                                            id = R.id.item1
                                            val item1: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                                            if (item1 != null) {
                                                id = R.id.item2
                                                val item2: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                                                if (item2 != null) {
                                                    id = R.id.item3
                                                    val item3: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                                                    if (item3 != null) {
                                                        val root = view as ConstraintLayout
                                                        return ThemesBinding(
                                                            root, buttonSkin0, buttonSkin1, buttonSkin2,
                                                            buttonSkin3, icon0, icon1, icon2, icon3, item0,
                                                            item1, item2, item3, root,
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id still holds that view's id, so a missing
        // icon2, for example, yields a message with the resource name of R.id.icon2.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The theme is saved before NavigateToSettings (the theme change: stop the service, back through the splash, recreate) is posted, so anything reacting to the navigation
     * change can read the new value.
     */
    fun selectTheme(theme: Int) {
        // Reset the counter to zero
        ActivityAbs.navCount = 0
        // The theme is saved into the primary view model's own themePreferences, not into the
        // injected field of this fragment, which onViewCreated reads.
        val mainViewModel = primaryViewModel
        mainViewModel.themePreferences.saveTheme(theme)
        mainViewModel.navState.value = NavigationState.NavigateToSettings
    }

    override fun onResume() {
        super.onResume()

        // Each resume sends the "Skins" screen event first and then shows the theme title with a
        // back icon through the primary view model.
        analytics.trackScreen("Skins")

        primaryViewModel.showMessage(
            getString(R.string.settings_theme),
            R.drawable.ic_btn_back,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disable the currently selected theme
        when (themePreferences.selectedTheme) {
            // selectedTheme is compared with style resource ids; if it equals R.style.Theme1, for
            // example, only the second button and row are disabled and that button reads as
            // selected.
            R.style.Theme0 -> {
                binding?.buttonSkin0?.isEnabled = false
                binding?.buttonSkin0?.text = getString(R.string.settings_selected)
                binding?.item0?.isEnabled = false
            }

            R.style.Theme1 -> {
                binding?.buttonSkin1?.isEnabled = false
                binding?.buttonSkin1?.text = getString(R.string.settings_selected)
                binding?.item1?.isEnabled = false
            }

            R.style.Theme2 -> {
                binding?.buttonSkin2?.isEnabled = false
                binding?.buttonSkin2?.text = getString(R.string.settings_selected)
                binding?.item2?.isEnabled = false
            }

            else -> {
                // The fallback covers Theme3 and also any saved value not matched above, so an
                // unknown theme marks the fourth option as selected.
                binding?.buttonSkin3?.isEnabled = false
                binding?.buttonSkin3?.text = getString(R.string.settings_selected)
                binding?.item3?.isEnabled = false
            }
        }

        // Codes run 0 to 7 in pairs: option k gets 2k on its button and 2k+1 on its row, so option
        // 2 uses 4 and 5. The pair disabled above still gets its listener, but a disabled view
        // does not deliver taps.
        binding?.buttonSkin0?.setOnClickListener(ThemeOptionClickListener(this, 0))
        binding?.item0?.setOnClickListener(ThemeOptionClickListener(this, 1))
        binding?.buttonSkin1?.setOnClickListener(ThemeOptionClickListener(this, 2))
        binding?.item1?.setOnClickListener(ThemeOptionClickListener(this, 3))
        binding?.buttonSkin2?.setOnClickListener(ThemeOptionClickListener(this, 4))
        binding?.item2?.setOnClickListener(ThemeOptionClickListener(this, 5))
        binding?.buttonSkin3?.setOnClickListener(ThemeOptionClickListener(this, 6))
        binding?.item3?.setOnClickListener(ThemeOptionClickListener(this, 7))
    }
}
