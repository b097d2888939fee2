/*
 * Runs a paged, animated tutorial inside a frameless dialog whose content depends on the global
 * StaticVar.mTutorialMode: the mode picks the layout, the page count and which images animate on
 * each page. onCreateView inflates the layout, and setUI wires the Prev, Next and Skip labels and
 * collects one container view per page into parts. The current page lives in step. showGameStep
 * reveals parts[step - 1] and starts its animations, and hideGameStep stops them and hides it, so
 * every page change must call hideGameStep before step moves and showGameStep after. Every
 * dismissal passes through onDismiss, which runs endTutorial to record completion of the game and
 * music tutorials in preferences.
 */
package ru.solritia.findphonebywhistle;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * Implements View.OnClickListener itself, so the three navigation labels share the single onClick
 * dispatcher below.
 */
public class TutorialFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Current page, counted from 1. It stays within 1..max_step because onClickPrev and
     * onClickNext only move it inside that range, and parts is indexed with step - 1.
     */
    private int step = 1;
    /**
     * Number of pages for the current mode, set in setUI: 5 for the game tutorial, 2 for music,
     * and 1 for settings, gallery and record.
     */
    private int max_step;
    private View mRootView;
    /**
     * One container per page, sized max_step in setUI; page n is parts[n - 1].
     */
    private ConstraintLayout parts[];
    /**
     * Page counter label, rewritten by showGameStep as step/max_step.
     */
    private TextView textViewPage;
    /**
     * Each mode selects a layout in onCreateView, a page count in setUI and a set of animations in
     * showGameStep and hideGameStep. All of them read the mode from StaticVar.mTutorialMode rather
     * than from an argument of this fragment, so the mode has to be in that global when this
     * fragment builds its view.
     */
    enum TutorialMode {
        GAME_TUTORIAL,
        MUSIC_TUTORIAL,
        SETTINGS_TUTORIAL,
        GALLERY_TUTORIAL,
        RECORD_TUTORIAL
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        // The theme is the entry of StaticVar.resTheme chosen by StaticVar.currentSkin, so the
        // tutorial follows the active skin.
        setStyle(DialogFragment.STYLE_NO_FRAME, StaticVar.resTheme[StaticVar.currentSkin]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Picks the layout for the current mode. Every one of these layouts has to contain
        // textViewPrev, textViewNext, textViewSkip, textViewPage and the page containers, because
        // setUI looks them up without knowing which layout was inflated.
        switch (StaticVar.mTutorialMode) {
            case GAME_TUTORIAL: mRootView = inflater.inflate(R.layout.fragment_tutorial_game, container, false); break;
            case MUSIC_TUTORIAL: mRootView = inflater.inflate(R.layout.fragment_tutorial_music, container, false); break;
            case SETTINGS_TUTORIAL: mRootView = inflater.inflate(R.layout.fragment_tutorial_settings, container, false); break;
            case GALLERY_TUTORIAL: mRootView = inflater.inflate(R.layout.fragment_tutorial_gallery, container, false); break;
            case RECORD_TUTORIAL: mRootView = inflater.inflate(R.layout.fragment_tutorial_record, container, false); break;
        }

        // The dialog window takes its status and navigation bar colours from the theme attribute
        // colorStatusBar, resolved through MainActivity.getResIdFromAttribute to a colour
        // resource. The bar setters exist only from Lollipop (API 21), hence the version check,
        // while the fade animation style applies on every version.
        Window window = getDialog().getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setNavigationBarColor(getResources().getColor(MainActivity.getResIdFromAttribute(getContext(), new int[]{R.attr.colorStatusBar})));
                window.setStatusBarColor(getResources().getColor(MainActivity.getResIdFromAttribute(getContext(), new int[]{R.attr.colorStatusBar})));
            }
            window.setWindowAnimations(R.style.dialog_animation_fade);
        }

        // setUI needs mRootView, so it runs after inflation; the first page is not shown here but
        // in onResume.
        setUI();
        return mRootView;
    }

    /**
     * Wires the navigation labels to onClick, keeps the page label and fills parts for the current
     * mode. Page containers are taken in order part0, part1 and so on, except in record mode,
     * whose single page is the view with id part1.
     */
    private void setUI() {
        TextView textViewSkip = mRootView.findViewById(R.id.textViewSkip);
        TextView textViewPrev = mRootView.findViewById(R.id.textViewPrev);
        TextView textViewNext = mRootView.findViewById(R.id.textViewNext);

        textViewPrev.setOnClickListener(this);
        textViewNext.setOnClickListener(this);
        textViewSkip.setOnClickListener(this);

        textViewPage = mRootView.findViewById(R.id.textViewPage);

        switch (StaticVar.mTutorialMode) {
            case GAME_TUTORIAL:
                max_step = 5;
                parts = new ConstraintLayout[max_step];

                parts[0] = mRootView.findViewById(R.id.part0);
                parts[1] = mRootView.findViewById(R.id.part1);
                parts[2] = mRootView.findViewById(R.id.part2);
                parts[3] = mRootView.findViewById(R.id.part3);
                parts[4] = mRootView.findViewById(R.id.part4);
                break;
            case MUSIC_TUTORIAL:
                max_step = 2;
                parts = new ConstraintLayout[max_step];

                parts[0] = mRootView.findViewById(R.id.part0);
                parts[1] = mRootView.findViewById(R.id.part1);
                break;
            case SETTINGS_TUTORIAL:
                max_step = 1;
                parts = new ConstraintLayout[max_step];

                parts[0] = mRootView.findViewById(R.id.part0);
                break;
            case GALLERY_TUTORIAL:
                max_step = 1;
                parts = new ConstraintLayout[max_step];

                parts[0] = mRootView.findViewById(R.id.part0);
                break;
            case RECORD_TUTORIAL:
                max_step = 1;
                parts = new ConstraintLayout[max_step];

                parts[0] = mRootView.findViewById(R.id.part1);
                break;
        }

        // Next keeps pulsing with an endlessly repeating scale animation until it is first
        // pressed; onClick clears it then.
        Animation text_scale = AnimationUtils.loadAnimation(getContext(), R.anim.arrow_scale);
        text_scale.setRepeatCount(Animation.INFINITE);
        textViewNext.startAnimation(text_scale);
    }

    /**
     * Steps back one page and does nothing on page 1. The old page is hidden while step still
     * names it, because hideGameStep chooses what to stop from step.
     */
    private void onClickPrev() {
        if (step > 1) {

            hideGameStep();

            step--;

            showGameStep();
        }
    }

    /**
     * Steps forward one page, or closes the dialog when already on the last one. Example in game
     * mode: on page 4 of 5 a press hides page 4 and shows page 5, and a further press dismisses.
     * In the one-page modes the first press dismisses at once.
     */
    private void onClickNext() {
        if (step < max_step) {

            hideGameStep();

            step++;

            showGameStep();
        }
        else { //Закрываем диалог
            dismiss();
        }
    }

    /**
     * Updates the page label and makes parts[step - 1] visible, loading fresh Animation objects
     * each time and starting them on that page's images. It is called from onResume and after
     * every step change, so resuming the dialog restarts the current page's animations.
     */
    private void showGameStep() {

        // Shows the page and the total, for example "2/5"; Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        textViewPage.setText(String.format(Locale.ENGLISH, "%d/%d",step, max_step));

        switch (StaticVar.mTutorialMode) {
            case GAME_TUTORIAL:
                switch (step) {
                    case 1:

                        parts[0].setVisibility(View.VISIBLE);
                        ImageView melody0 = mRootView.findViewById(R.id.melody0);
                        ImageView vibro_left0 = mRootView.findViewById(R.id.vibro_left0);
                        ImageView vibro_right0 = mRootView.findViewById(R.id.vibro_right0);

                        Animation anim_melody0  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part0_melody);
                        Animation anim_vibro_left0 = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part0_vibro_left);
                        Animation anim_vibro_right0 = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part0_vibro_right);

                        melody0.startAnimation(anim_melody0);
                        vibro_left0.startAnimation(anim_vibro_left0);
                        vibro_right0.startAnimation(anim_vibro_right0);
                        break;
                    case 2:

                        parts[1].setVisibility(View.VISIBLE);

                        ImageView melody1_left = mRootView.findViewById(R.id.melody1_left);
                        ImageView melody1_right = mRootView.findViewById(R.id.melody1_right);

                        // One Animation instance is started on both melody images, so they share
                        // its timing.
                        Animation anim_melody_1 = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part0_melody);

                        melody1_left.startAnimation(anim_melody_1);
                        melody1_right.startAnimation(anim_melody_1);

                        ImageView finger1 = mRootView.findViewById(R.id.finger1);

                        Animation anim_finger1 = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_finger_1);
                        finger1.startAnimation(anim_finger1);
                        break;
                    case 3:
                        parts[2].setVisibility(View.VISIBLE);

                        ImageView finger2 = mRootView.findViewById(R.id.finger2);
                        Animation anim_finger2 = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_finger_2);

                        finger2.startAnimation(anim_finger2);
                        break;
                    case 4:

                        parts[3].setVisibility(View.VISIBLE);

                        //flash & vibro_left & vibro_right


                        ImageView flash3 = mRootView.findViewById(R.id.flash3);
                        ImageView vibro_left3 = mRootView.findViewById(R.id.vibro_left3);
                        ImageView vibro_right3 = mRootView.findViewById(R.id.vibro_right3);

                        Animation anim_vibro_left3 = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part0_vibro_left);
                        Animation anim_vibro_right3 = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part0_vibro_right);
                        Animation anim_flash3 = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part3_flash);

                        vibro_left3.startAnimation(anim_vibro_left3);
                        vibro_right3.startAnimation(anim_vibro_right3);
                        flash3.startAnimation(anim_flash3);
                        break;
                    case 5:

                        parts[4].setVisibility(View.VISIBLE);

                        //finger4
                        ImageView finger4 = mRootView.findViewById(R.id.finger4);
                        Animation anim_finger4 = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_finger_2);

                        finger4.startAnimation(anim_finger4);

                        // Reaching the last game page already marks the game tutorial as done. The
                        // guard in endTutorial keeps the later call from onDismiss, or a repeat
                        // from onResume, from acting a second time.
                        endTutorial();
                        break;
                }
                break;
            // Music pages make no endTutorial call of their own, so their completion is written
            // only when the dialog is dismissed.
            case MUSIC_TUTORIAL:
                switch (step) {
                    case 1:

                        parts[0].setVisibility(View.VISIBLE);

                        ImageView melody0 = mRootView.findViewById(R.id.melody0);
                        ImageView finger0 = mRootView.findViewById(R.id.finger0);

                        Animation anim_melody0  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part0_melody);
                        Animation anim_single_click  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_finger_1);

                        melody0.startAnimation(anim_melody0);
                        finger0.startAnimation(anim_single_click);
                        break;
                    case 2:

                        parts[1].setVisibility(View.VISIBLE);

                        ImageView finger1_0 = mRootView.findViewById(R.id.finger1_0);
                        ImageView finger1_1 = mRootView.findViewById(R.id.finger1_1);
                        ImageView melody1 = mRootView.findViewById(R.id.melody1);

                        Animation anim_single_click2  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_finger_1);
                        Animation anim_double_click  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_finger_2);
                        Animation anim_melody1  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part0_melody);

                        finger1_0.startAnimation(anim_single_click2);
                        finger1_1.startAnimation(anim_double_click);
                        melody1.startAnimation(anim_melody1);
                        break;
                }
                break;
            case SETTINGS_TUTORIAL:
                switch (step) {
                    case 1:

                        parts[0].setVisibility(View.VISIBLE);
                        ImageView finger0 = mRootView.findViewById(R.id.finger0);
                        ImageView finger1 = mRootView.findViewById(R.id.finger1);
                        ImageView melody0 = mRootView.findViewById(R.id.melody0);
                        Animation anim_finger1  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_finger_1);
                        Animation anim_finger2  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_finger_8);
                        Animation anim_melody  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part0_melody);

                        finger0.startAnimation(anim_finger1);
                        finger1.startAnimation(anim_finger2);
                        melody0.startAnimation(anim_melody);
                        break;
                }
                break;
            case GALLERY_TUTORIAL:
                switch (step) {
                    case 1:

                        parts[0].setVisibility(View.VISIBLE);

                        ImageView finger0 = mRootView.findViewById(R.id.finger0);
                        ImageView melody0 = mRootView.findViewById(R.id.melody0);

                        Animation anim_single_click  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_finger_1);
                        Animation anim_melody0  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part0_melody);
                        melody0.startAnimation(anim_melody0);
                        finger0.startAnimation(anim_single_click);
                        break;
                }
                break;
            case RECORD_TUTORIAL:
                switch (step) {
                    case 1:

                        // Record mode's only page: parts[0] here is the part1 container set in
                        // setUI, and its image ids (finger1_0, finger1_1, melody1) are the same as
                        // those of the second music page.
                        parts[0].setVisibility(View.VISIBLE);

                        ImageView finger1_0 = mRootView.findViewById(R.id.finger1_0);
                        ImageView finger1_1 = mRootView.findViewById(R.id.finger1_1);
                        ImageView melody1 = mRootView.findViewById(R.id.melody1);

                        Animation anim_single_click2  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_finger_1);
                        Animation anim_double_click  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_finger_2);
                        Animation anim_melody1  = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_part0_melody);

                        finger1_0.startAnimation(anim_single_click2);
                        finger1_1.startAnimation(anim_double_click);
                        melody1.startAnimation(anim_melody1);
                        break;
                }
                break;
        }
    }

    /**
     * Mirror of showGameStep: for the page named by step it clears the animations started there
     * and sets the container GONE. It must run before step changes; run afterwards, it would stop
     * the wrong page's images and leave the old page visible.
     */
    private void hideGameStep() {
        switch (StaticVar.mTutorialMode) {
            case GAME_TUTORIAL:
                switch (step) {
                    case 1:

                        ImageView melody0 = mRootView.findViewById(R.id.melody0);
                        ImageView vibro_left0 = mRootView.findViewById(R.id.vibro_left0);
                        ImageView vibro_right0 = mRootView.findViewById(R.id.vibro_right0);

                        melody0.clearAnimation();
                        vibro_left0.clearAnimation();
                        vibro_right0.clearAnimation();

                        parts[0].setVisibility(View.GONE);
                        break;
                    case 2:

                        ImageView melody1_right = mRootView.findViewById(R.id.melody1_right);
                        ImageView melody1_left = mRootView.findViewById(R.id.melody1_left);
                        ImageView finger1 = mRootView.findViewById(R.id.finger1);

                        melody1_right.clearAnimation();
                        melody1_left.clearAnimation();
                        finger1.clearAnimation();

                        parts[1].setVisibility(View.GONE);
                        break;
                    case 3:

                        ImageView finger2 = mRootView.findViewById(R.id.finger2);
                        finger2.clearAnimation();

                        parts[2].setVisibility(View.GONE);
                        break;
                    case 4:

                        ImageView flash3 = mRootView.findViewById(R.id.flash3);
                        ImageView vibro_left3 = mRootView.findViewById(R.id.vibro_left3);
                        ImageView vibro_right3 = mRootView.findViewById(R.id.vibro_right3);

                        flash3.clearAnimation();
                        vibro_left3.clearAnimation();
                        vibro_right3.clearAnimation();

                        parts[3].setVisibility(View.GONE);
                        break;
                    case 5:

                        ImageView finger4 = mRootView.findViewById(R.id.finger4);

                        finger4.clearAnimation();

                        parts[4].setVisibility(View.GONE);
                        break;
                }
                break;
            case MUSIC_TUTORIAL:
                switch (step) {
                    case 1:

                        ImageView melody0 = mRootView.findViewById(R.id.melody0);
                        ImageView finger0 = mRootView.findViewById(R.id.finger0);

                        melody0.clearAnimation();
                        finger0.clearAnimation();

                        parts[0].setVisibility(View.GONE);
                        break;
                    case 2:

                        ImageView finger1_0 = mRootView.findViewById(R.id.finger1_0);
                        ImageView finger1_1 = mRootView.findViewById(R.id.finger1_1);
                        ImageView melody1 = mRootView.findViewById(R.id.melody1);

                        finger1_0.clearAnimation();
                        finger1_1.clearAnimation();
                        melody1.clearAnimation();

                        parts[1].setVisibility(View.GONE);
                        break;
                }
                break;
            case SETTINGS_TUTORIAL:
                switch (step) {
                    case 1:

                        ImageView finger0 = mRootView.findViewById(R.id.finger0);
                        ImageView finger1 = mRootView.findViewById(R.id.finger1);
                        ImageView melody0 = mRootView.findViewById(R.id.melody0);

                        finger0.clearAnimation();
                        finger1.clearAnimation();
                        melody0.clearAnimation();

                        parts[0].setVisibility(View.GONE);
                        break;
                }
                break;
            case GALLERY_TUTORIAL:
                switch (step) {
                    case 1:

                        ImageView melody0 = mRootView.findViewById(R.id.melody0);
                        ImageView finger0 = mRootView.findViewById(R.id.finger0);

                        melody0.clearAnimation();
                        finger0.clearAnimation();

                        parts[0].setVisibility(View.GONE);
                        break;
                }
                break;
            case RECORD_TUTORIAL:
                switch (step) {
                    case 1:

                        ImageView finger1_0 = mRootView.findViewById(R.id.finger1_0);
                        ImageView finger1_1 = mRootView.findViewById(R.id.finger1_1);
                        ImageView melody1 = mRootView.findViewById(R.id.melody1);

                        finger1_0.clearAnimation();
                        finger1_1.clearAnimation();
                        melody1.clearAnimation();

                        parts[0].setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    /**
     * Every label plays the click sound first, and Next clears the pulsing animation from itself
     * on any press. Skip dismisses from any page, and because onDismiss calls endTutorial,
     * skipping also marks the game or music tutorial as finished.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textViewPrev:
                Sound.getInstance().PlayClick();
                onClickPrev();
                break;
            case R.id.textViewNext:
                Sound.getInstance().PlayClick();
                view.clearAnimation();
                onClickNext();
                break;
            case R.id.textViewSkip:
                Sound.getInstance().PlayClick();
                dismiss();
                break;
        }
    }

    /**
     * Marks the current tutorial as seen by setting its StaticVar counter to -1 and saving -1
     * under the matching preference key. The >= 0 check lets this act only while the counter is
     * still unset: the game tutorial can reach here both from page 5 and from onDismiss, and only
     * the first call notifies the activity with TUTORIAL_GAME. The settings, gallery and record
     * modes store nothing.
     */
    private void endTutorial() {
        switch (StaticVar.mTutorialMode) {
            case GAME_TUTORIAL:
                if (StaticVar.tutorialGame >= 0) {
                    StaticVar.tutorialGame = -1;
                    StaticVar.getInstance().mPreferences.edit().putInt("tutorialGame", -1).apply();
                    // The cast needs the hosting activity to implement ButtonsControl, and the
                    // null check covers a fragment already detached from its activity.
                    ButtonsControl mActivity = (ButtonsControl) getActivity();
                    if (mActivity != null)
                        mActivity.onTutorialFragment(ButtonsControl.TypeButtons.TUTORIAL_GAME);
                }
                break;
            case MUSIC_TUTORIAL:
                if (StaticVar.tutorialMusic >= 0) {
                    StaticVar.tutorialMusic = -1;
                    StaticVar.getInstance().mPreferences.edit().putInt("tutorialMusic", -1).apply();
                }
                break;
        }
    }

    /**
     * Shows the current page on every resume, including the first, so page 1 appears only once the
     * dialog is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        showGameStep();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Completion is recorded after the base dismissal handling, whether the dialog closed
        // through Next, Skip or any other dismissal.
        super.onDismiss(dialog);
        endTutorial();
    }
}
