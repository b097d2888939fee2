/*
 * Shows a rating dialog with five star images; touching a star maps its view id to a score from 1
 * to 5. A score of 4 or 5 goes straight to startRate, which shows the thanks layer, opens the
 * app's Play Store page and sends a rating analytics event in lifecycleScope. A score from 1 to 3
 * hides the stars and shows the review layer, and startRate waits until imageViewT is clicked. The
 * theme is read from preferences named after app_name in onCreate, and the binding exists only
 * between onCreateView and onDestroyView. Dismissing the dialog increments ActivityAbs.navCount.
 */
package ru.solritia.findphonebywhistle.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.activity.jobs.ActivityAbs
import app.analytics2.Analytics
import base.BaseDialogFragment
import app.clicklisteners.RatingDialogClickListener
import app.ui.binding.FragmentDialogRatingBinding
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R

    class DialogRatingFragment : BaseDialogFragment() {
        private var binding: FragmentDialogRatingBinding? = null

        /**
         * All five star views share this listener. It acts only on ACTION_DOWN and returns true
         * for every event, so the star consumes the whole touch. Any id other than stars 0 to 3
         * falls to else and scores 5, as image_view_star4 does.
         */
        @SuppressLint("ClickableViewAccessibility")
        private val touchListener = View.OnTouchListener { onStar, onMotionEvent ->
            val eventAction = onMotionEvent.action
            // Выставить оценку
            when (eventAction) {
                MotionEvent.ACTION_DOWN -> {
                    val h = when (onStar.id) {
                        R.id.image_view_star0 -> 1
                        R.id.image_view_star1 -> 2
                        R.id.image_view_star2 -> 3
                        R.id.image_view_star3 -> 4
                        else -> 5
                    }
                    // Карточка с отзывом
                    if (h in 1..3) {
                        binding?.linearLayoutStars?.visibility = View.GONE
                        binding?.layerReview?.visibility = View.VISIBLE
                        binding?.imageViewT?.setOnClickListener { startRate(h) }
                    } else {
                        startRate(h)
                    }
                }
            }
            true
        }

        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
            binding = FragmentDialogRatingBinding.inflate(inflater, container, false)
            // The binding is non-null here because it was assigned on the line above.
            return binding!!.root
        }

        override fun onDestroyView() {
            // The binding is cleared so the fragment holds no views after they are destroyed; the
            // binding?. calls elsewhere then do nothing.
            binding = null
            super.onDestroyView()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Применить тему
            val sharedPreferences = requireContext().getSharedPreferences(
                    requireContext().getString(
                            R.string.app_name
                    ), Context.MODE_PRIVATE
            )
            // THEME_PREFERENCES holds a style resource id, and Theme0 is used when nothing was
            // saved. setStyle only takes effect before the dialog is created, which is why it runs
            // in onCreate.
            setStyle(
                    STYLE_NO_FRAME, sharedPreferences.getInt(
                    "THEME_PREFERENCES",
                    R.style.Theme0
            )
            )
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Фон
            requireDialog().window?.setBackgroundDrawableResource(R.color.color_fade_dialog)
            // The integer passed to RatingDialogClickListener tells the listener which of the
            // thanks view, dial view or send button was clicked.
            binding?.thanks?.setOnClickListener(RatingDialogClickListener(this, 0))
            binding?.dial?.setOnClickListener(RatingDialogClickListener(this, 1))
            binding?.buttonSend?.setOnClickListener(RatingDialogClickListener(this, 2))
            binding?.imageViewStar0?.setOnTouchListener(touchListener)
            binding?.imageViewStar1?.setOnTouchListener(touchListener)
            binding?.imageViewStar2?.setOnTouchListener(touchListener)
            binding?.imageViewStar3?.setOnTouchListener(touchListener)
            binding?.imageViewStar4?.setOnTouchListener(touchListener)
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            ActivityAbs.navCount++
        }

        /**
         * Показать экран "Cпасибо за отзыв!"
         */
        fun showThanksLayer() {
            binding?.dial?.visibility = View.GONE
            binding?.thanks?.visibility = View.VISIBLE
        }

        /**
         * Обновить изображения оценки
         */
        fun updateStarImages(i: Int) {
            // Stars are filled cumulatively: i = 3 sets the first three images to ic_rate and
            // leaves the rest unchanged, and i of 0 or less changes nothing.
            if (i >= 1) binding?.imageViewStar0?.setImageResource(ru.solritia.findphonebywhistle.R.drawable.ic_rate)
            if (i >= 2) binding?.imageViewStar1?.setImageResource(ru.solritia.findphonebywhistle.R.drawable.ic_rate)
            if (i >= 3) binding?.imageViewStar2?.setImageResource(ru.solritia.findphonebywhistle.R.drawable.ic_rate)
            if (i >= 4) binding?.imageViewStar3?.setImageResource(ru.solritia.findphonebywhistle.R.drawable.ic_rate)
            if (i >= 5) binding?.imageViewStar4?.setImageResource(ru.solritia.findphonebywhistle.R.drawable.ic_rate)
        }

        /**
         * This sends the same Rate analytics event as startRate but swaps the rate layer for the
         * review layer instead of opening the store.
         */
        fun showReviewDialog(h: Int) {
            binding?.layerRate?.visibility = View.GONE
            binding?.layerReview?.visibility = View.VISIBLE
            lifecycleScope.launch {
                analytics.sendEvRating("Rate", h)
            }
        }

        /**
         * Начать оценить на Google Play
         */
        fun startRate(h: Int) {
            showThanksLayer()
            // The URL is built from the running package name, so it points to this app's own
            // listing.
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=${requireActivity().packageName}")
            val i = Intent(Intent.ACTION_VIEW)
            i.data = uri
            startActivity(i)
            lifecycleScope.launch {
                analytics.sendEvRating("Rate", h)
            }
        }

        companion object {
            const val defaultRating = 0
        }
    }
