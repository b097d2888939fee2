/*
 * Builds a tutorial screen by hand from R.layout.fragment_tutorial_safe, then starts looping
 * animations on the whistle, phone and melody images and puts a FragmentClickListener on the next
 * button. If a required view is missing, building fails with that view's resource name. Each
 * start*Animation method loads a new Animation and attaches an EndActionAnimationListener whose
 * lambda calls the same method again, so every loop keeps itself going through the shared binding.
 * The restarts reach binding only through safe calls, so once binding is null the chain stops and
 * no context is requested.
 */
package ru.solritia.findphonebywhistle.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TutorialSafeBinding
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.EndActionAnimationListener
import app.clicklisteners.FragmentClickListener
import ru.solritia.findphonebywhistle.R

class InfoPSMFragment : BaseBindingFragment<TutorialSafeBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TutorialSafeBinding {
        val view = inflater.inflate(R.layout.fragment_tutorial_safe, container, false)

        // id последнего искомого View, попадает в сообщение об ошибке
        var id = R.id.btn_next
        // The run block is left through return@run at the first lookup that yields null. Only a
        // complete set of views reaches the return inside it.
        run {
            // id is set before each lookup, so after an early exit it names the failing view. For
            // example, if divider2 is absent, id was just set to R.id.divider2 and the message
            // names it. A view of the wrong type throws ClassCastException instead, because the
            // casts are separate from the null check.
            val btnNext = ViewBindings.findChildViewById<View>(view, R.id.btn_next) as AppCompatTextView? ?: return@run
            id = R.id.divider1
            val divider1 = ViewBindings.findChildViewById<View>(view, R.id.divider1) ?: return@run
            id = R.id.divider2
            val divider2 = ViewBindings.findChildViewById<View>(view, R.id.divider2) ?: return@run
            id = R.id.divider3
            val divider3 = ViewBindings.findChildViewById<View>(view, R.id.divider3) ?: return@run
            id = R.id.image_view_face1
            val imageViewFace1 = ViewBindings.findChildViewById<View>(view, R.id.image_view_face1) as ImageView? ?: return@run
            id = R.id.image_view_face2
            val imageViewFace2 = ViewBindings.findChildViewById<View>(view, R.id.image_view_face2) as ImageView? ?: return@run
            id = R.id.image_view_melody
            val imageViewMelody = ViewBindings.findChildViewById<View>(view, R.id.image_view_melody) as AppCompatImageView? ?: return@run
            id = R.id.image_view_phone1
            val imageViewPhone1 = ViewBindings.findChildViewById<View>(view, R.id.image_view_phone1) as ImageView? ?: return@run
            id = R.id.image_view_phone2
            val imageViewPhone2 = ViewBindings.findChildViewById<View>(view, R.id.image_view_phone2) as AppCompatImageView? ?: return@run
            id = R.id.image_view_whistle1
            val imageViewWhistle1 = ViewBindings.findChildViewById<View>(view, R.id.image_view_whistle1) as AppCompatImageView? ?: return@run
            id = R.id.image_view_whistle2
            val imageViewWhistle2 = ViewBindings.findChildViewById<View>(view, R.id.image_view_whistle2) as AppCompatImageView? ?: return@run
            // This cast has no return@run path, so a root that is not a ConstraintLayout throws
            // ClassCastException. The same layout fills two slots of the binding.
            val layout = view as ConstraintLayout
            id = R.id.text_desc1
            val textDesc1 = ViewBindings.findChildViewById<View>(view, R.id.text_desc1) as AppCompatTextView? ?: return@run
            id = R.id.text_desc2
            val textDesc2 = ViewBindings.findChildViewById<View>(view, R.id.text_desc2) as AppCompatTextView? ?: return@run
            return TutorialSafeBinding(
                layout, btnNext, divider1, divider2, divider3, imageViewFace1,
                imageViewFace2, imageViewMelody, imageViewPhone1, imageViewPhone2,
                imageViewWhistle1, imageViewWhistle2, layout, textDesc1, textDesc2
            )
        }
        // Reached only after an early return@run. getResourceName turns the last id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Анимации включаются при каждой загрузки фрагмента.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Each image gets its own Animation instance, because every call loads a fresh one.
        binding?.imageViewWhistle1?.startAnimation(startWhistleAnimation())
        binding?.imageViewWhistle2?.startAnimation(startWhistleAnimation())
        binding?.imageViewPhone1?.startAnimation(startPhoneAnimation())
        binding?.imageViewMelody?.startAnimation(startMelodyAnimation())

        binding?.btnNext?.setOnClickListener(FragmentClickListener(this))
    }

    /**
     * Анимация свистков; по окончании запускается заново для обоих свистков
     */
    fun startWhistleAnimation(): Animation {

        // requireContext throws when the fragment is detached. In the restart lambdas this call is
        // the argument of a safe call chain, so it runs only when binding and the image are
        // non-null.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.tutor_safe_whistle)
            .apply {
                setAnimationListener(EndActionAnimationListener {
                    // One listener restarts both whistles, and each new animation carries this
                    // listener again.
                    binding?.imageViewWhistle1?.startAnimation(startWhistleAnimation())
                    binding?.imageViewWhistle2?.startAnimation(startWhistleAnimation())
                })
            }
        return animation
    }

    /**
     * Анимация телефона; по окончании запускается заново
     */
    fun startPhoneAnimation(): Animation {

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.tutor_safe_phone)
            .apply {
                setAnimationListener(EndActionAnimationListener {
                    binding?.imageViewPhone1?.startAnimation(startPhoneAnimation())
                })
            }
        return animation
    }

    /**
     * Анимация мелодии; по окончании запускается заново
     */
    fun startMelodyAnimation(): Animation {

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.tutor_safe_melody)
            .apply {
                setAnimationListener(EndActionAnimationListener {
                    binding?.imageViewMelody?.startAnimation(startMelodyAnimation())
                })
            }
        return animation
    }

}
