/*
 * Main menu screen whose buttons each forward one ButtonsControl action to the host activity. For
 * users without ads-free it also shows a promoted icon served by an AdsIcon. The icon's listener
 * copies the loaded image into the ImageView and reveals its caption. Tapping the icon then opens
 * the ad through the fragment manager. Only the ad fields are shared: onCreateView assigns them,
 * and the listener and onClick read them.
 */
package ru.solritia.findphonebywhistle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.solritia.appacheads.AdsIcon;
import com.solritia.appacheads.SolriTiaAdsListener;

public class StartFragment extends Fragment implements View.OnClickListener {

    /**
     * Created and loaded in onCreateView; null when StaticVar.isAdsFree() was true at that time.
     */
    public AdsIcon mIconSolritia;
    private ImageView imageViewIconAD;
    private Bitmap iconImage;
    private AppCompatTextView adsIconText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_start,container,false);

        Button buttonStart=(Button) view.findViewById(R.id.buttonStart);
        Button buttonGames=(Button) view.findViewById(R.id.buttonGames);

        ImageButton buttonRate=(ImageButton)view.findViewById(R.id.buttonRate);
        ImageButton buttonStore=(ImageButton)view.findViewById(R.id.buttonStore);
        ImageButton buttonSettings=(ImageButton)view.findViewById(R.id.buttonSettings);

        buttonStart.setOnClickListener(this);
        buttonGames.setOnClickListener(this);
        buttonRate.setOnClickListener(this);
        buttonStore.setOnClickListener(this);
        buttonSettings.setOnClickListener(this);

        // The ad icon is set up only without ads-free. Otherwise mIconSolritia, imageViewIconAD and
        // adsIconText stay null and the icon gets no click listener, so onClick's icon case never
        // runs.
        if(!StaticVar.isAdsFree()) {
            mIconSolritia = new AdsIcon();
            mIconSolritia.setListener(new SolriTiaAdsListener() {

                @Override
                public void onAdLoaded() {

                    // The caption is revealed only when a non-null image came back, so a loaded ad
                    // without an image leaves the icon area as the layout has it.
                    if (mIconSolritia.isLoaded()) {
                        iconImage = mIconSolritia.getImage();
                        if (iconImage != null) {
                            imageViewIconAD.setImageBitmap(iconImage);
                            adsIconText.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailed() {

                }

                @Override
                public void onAdClosed() {

                }

            });
            mIconSolritia.LoadAd(getString(R.string.Solritia_ID), getContext());
            imageViewIconAD = (ImageView) view.findViewById(R.id.imageViewIconAD);
            imageViewIconAD.setOnClickListener(this);
            // The alpha animation starts on the icon straight away, before any ad image has
            // arrived.
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha);
            imageViewIconAD.startAnimation(anim);

            adsIconText = (AppCompatTextView) view.findViewById(R.id.textViewIcon);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when the fragment has no host activity; each menu button maps to one
        // TypeButtons value passed to onStartFragment, e.g. buttonRate sends RATING.
        ButtonsControl bc= (ButtonsControl) getActivity();
            if(bc!=null) {
                switch (v.getId()) {
                    case R.id.buttonStart:
                        bc.onStartFragment(ButtonsControl.TypeButtons.START);
                        break;

                    case R.id.buttonGames:
                        bc.onStartFragment(ButtonsControl.TypeButtons.MORE_GAMES);
                        break;

                    case R.id.buttonRate:
                        bc.onStartFragment(ButtonsControl.TypeButtons.RATING);
                        break;

                    case R.id.buttonSettings:
                        bc.onStartFragment(ButtonsControl.TypeButtons.SETTINGS);
                        break;

                    case R.id.buttonStore:
                        bc.onStartFragment(ButtonsControl.TypeButtons.STORE);
                        break;

                    case R.id.imageViewIconAD:

                        // The analytics event and click sound fire on every tap, but the ad opens
                        // only when isLoaded reports true and a fragment manager is available.
                        MainActivity.mFirebaseAnalytics.logEvent("BUTTON_StartScreen_РекламаАпач", null);

                        Sound.getInstance().PlayClick();
                        if (mIconSolritia.isLoaded()) {
                            FragmentManager fm = getFragmentManager();
                            if (fm != null) {
                                mIconSolritia.show(fm, "tag");
                            }
                        }
                        break;
                }
            }
    }
}
