/*
 * Launch screen that either opens MainActivity at once or, for users with no stored purchase flag,
 * loads an AdMob interstitial while cycling logo frames. A Handler reruns a Runnable every 250 ms
 * until the countdown runs out, then showForward shows the ad if ready or opens MainActivity. An
 * ad that loads earlier stops the loop and is shown at once, and closing it opens MainActivity and
 * finishes the splash. onPause and onResume stop and restart the loop, and because timer is a
 * field the countdown continues where it paused.
 */
package ru.solritia.findphonebywhistle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends AppCompatActivity {

    public InterstitialAd mInterstitialAd;
    Handler DelayedStart;
    Runnable r;
    SharedPreferences sp;
    /**
     * Remaining countdown in milliseconds, lowered by delay on each tick: 4000 / 250 gives 16
     * ticks, and the 17th run, about 4250 ms after the first post, calls showForward.
     */
    int timer=4000;
    int delay=250;
    ImageView imageViewLogoStart;
    int [] resLogo= {R.drawable.logo_start0, R.drawable.logo_start1, R.drawable.logo_start};
    /**
     * Index of the logo frame on screen; it is advanced before use, so the first tick shows
     * resLogo[1] and frames then go 2, 0, 1 and so on.
     */
    int counter=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (Build.VERSION.SDK_INT >= 21)
        {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.black));
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }

        imageViewLogoStart = (ImageView)findViewById(R.id.imageViewLogoStart);

        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Any of the three purchase flags equal to 1 skips ads; an absent key reads as 0, so ads
        // are loaded.
        if(sp.getInt("BuyAds",0)!=1&&sp.getInt("Premium",0)!=1&&sp.getInt("BuyAdsAndRewarded",0)!=1) {

            MobileAds.initialize(this, getString(R.string.AdMob_ID));
            mInterstitialAd = new InterstitialAd(getApplicationContext());
            mInterstitialAd.setAdUnitId(getString(R.string.AdMob_interID));

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Whichever path showed the ad, leaving it lands on MainActivity.
                    Intent intent = new Intent(SplashActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Stops the logo loop so showForward cannot show the ad a second time. Once
                    // the timer has opened MainActivity and finished, the late ad is not shown.
                    if (DelayedStart != null) {
                        DelayedStart.removeCallbacks(r);
                    }
                    if (mInterstitialAd.isLoaded() && !isFinishing()) {
                        mInterstitialAd.show();
                    }
                }
            });

            requestAdMobInterstitial();

            DelayedStart = new Handler();
            r = new Runnable() {
                @Override
                public void run() {

                    if (timer > 0) {
                        timer = timer - delay;
                        counter++;
                        if (counter == resLogo.length) {
                            counter = 0;
                        }
                        imageViewLogoStart.setImageResource(resLogo[counter]);
                        // Reposts itself only while time remains, so the loop ends once it has
                        // called showForward.
                        DelayedStart.postDelayed(this, delay);
                    } else {

                        showForward();

                    }
                }
            };


        }
        else {

            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts or resumes the loop each time the activity comes to the front; onPause removes
        // the pending run so the countdown does not go on in the background.
        DelayedStart.postDelayed(r, delay);
    }

    @Override
    protected void onPause() {
        if (DelayedStart != null) {
            DelayedStart.removeCallbacks(r);
        }
        super.onPause();
    }

    private void requestAdMobInterstitial() {
        AdRequest adRequest;
        // Personalized ads are the default when "Personal" is absent; otherwise the AdMob "npa"
        // extra set to "1" asks for non-personalized ads.
        if(sp.getBoolean("Personal",true)){
            adRequest = new AdRequest.Builder().build();
        }
        else{
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().
                    addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        mInterstitialAd.loadAd(adRequest);
    }

    public void showForward(){
        // When the ad is ready it is shown and MainActivity opens later from onAdClosed; otherwise
        // the splash ends without waiting further.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

}
