/*
 * Sets up app-wide services when the application process starts: AppSettings is initialised first,
 * then three analytics clients are configured and started one after another, all from onCreate.
 */
package ru.solritia.findphonebywhistle;

import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerConfig;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import core.AppSettings;
import core.FlurryListener;

public class SoundApp extends f1.f_2 {
    public static final int DEFAULT_STATE = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.init(this);

        // The builder gets three boolean flags, a value from k4.f_2, the FlurryListener singleton,
        // and is finally given this Application and the flurry_id string resource.
        k4.b_2.a_2 flurryBuilder = new k4.b_2.a_2();
        flurryBuilder.c(false);
        flurryBuilder.b(true);
        flurryBuilder.d(true);
        flurryBuilder.f(k4.f_2.a);
        flurryBuilder.e(FlurryListener.INSTANCE);
        flurryBuilder.a(this, getString(R.string.flurry_id));

        // Periods are set on the shared tracker config before initTracker, so the tracker starts
        // with them already applied.
        MyTrackerConfig config = MyTracker.getTrackerConfig();
        config.setBufferingPeriod(10);
        config.setForcingPeriod(20);
        MyTracker.initTracker("YOUR_MYTRACKER_SDK_KEY", this);

        YandexMetricaConfig builder = YandexMetricaConfig
                .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build();
        YandexMetrica.activate(getApplicationContext(), builder);
        YandexMetrica.enableActivityAutoTracking(this);
    }

}
