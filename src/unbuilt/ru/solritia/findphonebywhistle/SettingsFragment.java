/*
 * Settings screen where the user picks a vibration mode, a flashlight mode and a skin, and turns
 * power saving on or off. Each choice goes both to StaticVar's static fields and to its shared
 * preferences. onCreateView resolves theme images, binds views, then marks the current choices.
 * Click listeners either apply an open choice at once or hand off to the host activity, cast to
 * ButtonsControl, for an ad dialog or the store. onResume calls updateUI so lock icons disappear
 * for options StaticVar now marks open, and a tutorial overlay is shown to non-premium, non-VIP
 * users until it is tapped.
 */
package ru.solritia.findphonebywhistle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * Full-screen tutorial overlay; setUI makes it visible and its own click handler hides it
     * again.
     */
    ConstraintLayout tutorial;

    /**
     * Resource IDs resolved from the current theme's attributes in getResId; they must be filled
     * before any setImageResource call below uses them.
     */
    private int resBtnOn, resBtnOff, resCheckOn, resCheckOff;

    HorizontalScrollView scrollViewListSkins;
    /**
     * Lock overlays for the vibration and flash options; option 0 has no lock, so option k is
     * covered by lock k-1, giving two locks for three buttons.
     */
    ImageView[] lockVibro = new ImageView[2];
    ImageView[] lockFlash = new ImageView[2];
    /**
     * Nine locks for ten skins: the first skin has none, and all nine are hidden together for
     * premium or VIP users.
     */
    ImageView[] lockSkins = new ImageView[9];
    ImageView[] buttonVibro = new ImageView[3];
    ImageView[] buttonFlash = new ImageView[3];
    ImageView[] buttonSkin = new ImageView[10];
    ImageView buttonSaveEnergy;
    /**
     * Static so the skin list's horizontal offset survives recreation of the fragment; it is saved
     * just before a skin change and restored in onCreateView.
     */
    static int scrollPos;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_settings,container,false);
        // setUI must run before the indexing below, since the arrays hold null until it binds the
        // views; only the selected vibration and flash buttons get the checked image, the rest
        // keep what the layout gives them.
        getResId();
        setUI(view);
        // StaticVar.currentVibration and currentFlashlight index three-element arrays, so they
        // must be 0, 1 or 2.
        buttonVibro[StaticVar.currentVibration].setImageResource(resCheckOn);
        buttonFlash[StaticVar.currentFlashlight].setImageResource(resCheckOn);
        // Restores the offset stored when a skin was last picked; it is 0 until the first skin
        // pick.
        scrollViewListSkins.scrollTo(scrollPos,0);
        // Only the on image is set here; when power saving is off the layout's own image stays.
        if (StaticVar.isPowerSafeMode) {
            buttonSaveEnergy.setImageResource(resBtnOn);
        }
        return view;
    }

    private void setUI(View view) {
        buttonSaveEnergy=(ImageView)view.findViewById(R.id.buttonSaveEnergy);
        buttonSaveEnergy.setOnClickListener(this);
        ImageView buttonInfoSaveEnergy=(ImageView)view.findViewById(R.id.buttonInfoSaveEnergy);
        buttonInfoSaveEnergy.setOnClickListener(this);

        scrollViewListSkins=(HorizontalScrollView)view.findViewById(R.id.scrollListSkin);

        buttonSkin[0]=(ImageView)view.findViewById(R.id.imageItem0);
        buttonSkin[1]=(ImageView)view.findViewById(R.id.imageItem1);
        buttonSkin[2]=(ImageView)view.findViewById(R.id.imageItem2);
        buttonSkin[3]=(ImageView)view.findViewById(R.id.imageItem3);
        buttonSkin[4]=(ImageView)view.findViewById(R.id.imageItem4);
        buttonSkin[5]=(ImageView)view.findViewById(R.id.imageItem5);
        buttonSkin[6]=(ImageView)view.findViewById(R.id.imageItem6);
        buttonSkin[7]=(ImageView)view.findViewById(R.id.imageItem7);
        buttonSkin[8]=(ImageView)view.findViewById(R.id.imageItem8);
        buttonSkin[9]=(ImageView)view.findViewById(R.id.imageItem9);
        // All ten skin views share one listener, which tells them apart by view ID.
        for (ImageView imageView:buttonSkin
                ) {
            imageView.setOnClickListener(onClickSkin);
        }

        lockSkins[0]=(ImageView)view.findViewById(R.id.lockSkin1);
        lockSkins[1]=(ImageView)view.findViewById(R.id.lockSkin2);
        lockSkins[2]=(ImageView)view.findViewById(R.id.lockSkin3);
        lockSkins[3]=(ImageView)view.findViewById(R.id.lockSkin4);
        lockSkins[4]=(ImageView)view.findViewById(R.id.lockSkin5);
        lockSkins[5]=(ImageView)view.findViewById(R.id.lockSkin6);
        lockSkins[6]=(ImageView)view.findViewById(R.id.lockSkin7);
        lockSkins[7]=(ImageView)view.findViewById(R.id.lockSkin8);
        lockSkins[8]=(ImageView)view.findViewById(R.id.lockSkin9);

        lockVibro[0]=(ImageView)view.findViewById(R.id.lockVibro1);
        lockVibro[1]=(ImageView)view.findViewById(R.id.lockVibro2);


        lockFlash[0]=(ImageView)view.findViewById(R.id.lockFlash1);
        lockFlash[1]=(ImageView)view.findViewById(R.id.lockFlash2);
        buttonVibro[0]=(ImageView)view.findViewById(R.id.buttonVibro0);
        buttonVibro[1]=(ImageView)view.findViewById(R.id.buttonVibro1);
        buttonVibro[2]=(ImageView)view.findViewById(R.id.buttonVibro2);
        for (ImageView imageView:buttonVibro
                ) {imageView.setOnClickListener(onClickVibro);}
        buttonFlash[0]=(ImageView)view.findViewById(R.id.buttonFlash0);
        buttonFlash[1]=(ImageView)view.findViewById(R.id.buttonFlash1);
        buttonFlash[2]=(ImageView)view.findViewById(R.id.buttonFlash2);
        for (ImageView imageView:buttonFlash
                ) {imageView.setOnClickListener(onClickFlash);}

        tutorial = (ConstraintLayout) view.findViewById(R.id.tutorial);
        // The overlay appears only for users without premium or VIP whose tutorialSettings is
        // still 0; tapping it sets -1, so it is not shown again while that value holds.
        if(!StaticVar.isPremiumSubscription()&&!StaticVar.isVip() && StaticVar.tutorialSettings == 0) {
            tutorial.setVisibility(View.VISIBLE);
            final TextView textStep = (TextView) view.findViewById(R.id.textStep);
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.tutor_scale);
            textStep.startAnimation(anim);
            tutorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticVar.tutorialSettings = -1;
                    // Writes -1 under the same preference key so the dismissal is stored on disk
                    // as well as in memory.
                    StaticVar.getInstance().mPreferences.edit().putInt("tutorialSettings", StaticVar.tutorialSettings).apply();
                    textStep.clearAnimation();
                    tutorial.setVisibility(View.GONE);
                    // After dismissal the host activity, if still attached, is asked to open the
                    // premium sale screen with YES.
                    ButtonsControl bc = (ButtonsControl) getActivity();
                        if (bc != null) {
                            bc.onSalePremiumFragment(ButtonsControl.TypeButtons.YES);
                        }
                }
            });
        }
    }

    private void getResId() {
        // MainActivity.getResIdFromAttribute turns each theme attribute into a resource ID, so the
        // on/off and checked/unchecked images follow the active theme.
        resBtnOn = MainActivity.getResIdFromAttribute(getContext(), new int[]{R.attr.btnOn});
        resBtnOff = MainActivity.getResIdFromAttribute(getContext(), new int[]{R.attr.btnOff});
        resCheckOn = MainActivity.getResIdFromAttribute(getContext(), new int[]{R.attr.checkTrue});
        resCheckOff = MainActivity.getResIdFromAttribute(getContext(), new int[]{R.attr.checkFalse});
    }


    /**
     * Finds the tapped vibration button by comparing its view ID with each array entry, then acts
     * on that index k.
     */
    View.OnClickListener onClickVibro=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            for (int k=0; k<buttonVibro.length;k++) {
                if(buttonVibro[k].getId()==v.getId()){
                    // A value of 1 in isOpenVibration[k] marks an open mode. Example: with
                    // currentVibration 0 and open button 2 tapped, button 0 gets the unchecked
                    // image, currentVibration becomes 2, button 2 gets the checked image and 2 is
                    // saved under "currentVibration".
                    if (StaticVar.isOpenVibration[k] == 1) {
                        Sound.getInstance().PlayClick();
                        // The old button must be unchecked before currentVibration is overwritten,
                        // or it would keep its checked image.
                        buttonVibro[StaticVar.currentVibration].setImageResource(resCheckOff);
                        StaticVar.currentVibration = k;
                        buttonVibro[StaticVar.currentVibration].setImageResource(resCheckOn);
                        StaticVar.getInstance().mPreferences.edit().putInt("currentVibration", StaticVar.currentVibration).apply();
                        MainActivity.mFirebaseAnalytics.logEvent("CONTENT_РежимВибро" + k, null);
                    }else{
                        // Locked mode: the reward type and index are left in StaticVar for
                        // whatever handles the ad dialog, then the host opens it with SIMPLE_ADV.
                        StaticVar.currentReward = MainActivity.TypeReward.CHANGE_VIBRO;
                        StaticVar.indexForAdv=k;
                        ButtonsControl bc = (ButtonsControl) getActivity();
                            if (bc != null) {
                                bc.onDialogAdvFragment(ButtonsControl.TypeButtons.SIMPLE_ADV);
                            }
                    }
                }
            }

        }
    };

    /**
     * Same flow as onClickVibro for the flashlight buttons, using isOpenFlashlight,
     * currentFlashlight and the CHANGE_FLASH reward.
     */
    View.OnClickListener onClickFlash=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            for (int k=0; k<buttonFlash.length;k++) {
                if(buttonFlash[k].getId()==v.getId()) {
                    if (StaticVar.isOpenFlashlight[k] == 1) {
                        Sound.getInstance().PlayClick();
                        buttonFlash[StaticVar.currentFlashlight].setImageResource(resCheckOff);
                        StaticVar.currentFlashlight = k;
                        buttonFlash[StaticVar.currentFlashlight].setImageResource(resCheckOn);
                        StaticVar.getInstance().mPreferences.edit().putInt("currentFlashlight", StaticVar.currentFlashlight).apply();
                        MainActivity.mFirebaseAnalytics.logEvent("CONTENT_РежимВспышки" + k, null);
                    }else{
                        StaticVar.currentReward = MainActivity.TypeReward.CHANGE_FLASH;
                        StaticVar.indexForAdv=k;
                        ButtonsControl bc = (ButtonsControl) getActivity();
                            if (bc != null) {
                                bc.onDialogAdvFragment(ButtonsControl.TypeButtons.SIMPLE_ADV);
                            }
                    }
                }
            }

        }
    };

    /**
     * Skins are not gated one by one: premium or VIP users get the tapped index saved as
     * currentSkin, everyone else is sent to the store.
     */
    View.OnClickListener onClickSkin=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int k=0; k<buttonSkin.length;k++) {
                if(buttonSkin[k].getId()==v.getId()) {
                    if(StaticVar.isPremiumSubscription() || StaticVar.isVip()) {
                        StaticVar.currentSkin = k;
                        StaticVar.getInstance().mPreferences.edit().putInt("currentSkin", StaticVar.currentSkin).apply();
                        // The scroll offset is captured before the host handles SKINS, so a
                        // recreated fragment can scroll back to the same place.
                        scrollPos = scrollViewListSkins.getScrollX();
                        ButtonsControl bc = (ButtonsControl) getActivity();
                        if (bc != null) {
                            bc.onSettingsFragment(ButtonsControl.TypeButtons.SKINS);
                        }
                    }else{
                        ButtonsControl bc = (ButtonsControl) getActivity();
                        if (bc != null) {
                            bc.onSettingsFragment(ButtonsControl.TypeButtons.STORE);
                        }
                    }
                }
            }
        }
    };

    /**
     * Only hides lock overlays and never shows one again; the first two loops start at 1 because
     * option 0 has no lock.
     */
    public void updateUI() {
        for (int k=1; k<StaticVar.isOpenVibration.length; k++) {
            if (StaticVar.isOpenVibration[k] == 1) {
                // Lock k-1 belongs to option k; e.g. once isOpenVibration[2] is 1, lockVibro[1] is
                // hidden.
                if(lockVibro[k-1].getVisibility() == View.VISIBLE) {
                    lockVibro[k-1].setVisibility(View.GONE);}
            }
        }

        for (int k=1; k<StaticVar.isOpenFlashlight.length; k++) {
            if (StaticVar.isOpenFlashlight[k] == 1) {
                if(lockFlash[k-1].getVisibility() == View.VISIBLE) {
                    lockFlash[k-1].setVisibility(View.GONE);}
            }
        }
        // Skin locks ignore per-item flags; all of them are hidden once premium or VIP is active.
        if(StaticVar.isPremiumSubscription() || StaticVar.isVip()) {
            for (ImageView im : lockSkins) {
                im.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-checking on every resume picks up options that StaticVar has marked open since the
        // view was last updated.
        updateUI();
    }

    @Override
    public void onClick(View v) {
        // When the fragment has no activity, nothing runs, not even the click sound.
        ButtonsControl bc= (ButtonsControl) getActivity();
            if(bc!=null) {
                switch (v.getId()) {

                    case R.id.buttonSaveEnergy:
                        Sound.getInstance().PlayClick();

                        // The image and analytics event are chosen from the old state before the
                        // flag is flipped; e.g. from off, the on image is shown, isPowerSafeMode
                        // becomes true and is saved.
                        if(StaticVar.isPowerSafeMode){buttonSaveEnergy.setImageResource(resBtnOff); MainActivity.mFirebaseAnalytics.logEvent("AS_СохранениеЭнергииВЫКЛ", null);}
                        else {buttonSaveEnergy.setImageResource(resBtnOn); MainActivity.mFirebaseAnalytics.logEvent("AS_СохранениеЭнергииВКЛ", null);}

                        StaticVar.isPowerSafeMode=!StaticVar.isPowerSafeMode;
                        StaticVar.getInstance().mPreferences.edit().putBoolean("isPowerSafeMode", StaticVar.isPowerSafeMode).apply();
                        break;

                    case R.id.buttonInfoSaveEnergy:
                        Sound.getInstance().PlayClick();
                        // The shared tutorial mode is set to SETTINGS_TUTORIAL first, because the
                        // host call itself carries only START.
                        StaticVar.mTutorialMode = TutorialFragment.TutorialMode.SETTINGS_TUTORIAL;
                        bc.onTutorialFragment(ButtonsControl.TypeButtons.START);
                        break;

                }
            }
    }
}
