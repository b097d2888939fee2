/*
 * Fills ten fields of a MainActivity: nine come from the ApplicationComponent and its providers,
 * while versionInfo is a fresh EventSender made here on each inject.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.analytics2.EventSender;
import ru.solritia.findphonebywhistle.view.activity.MainActivity;

/**
 * Injector implementation
 */
public final class MainActivityInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public MainActivityInjector(ApplicationComponent component, MainActivity activity) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        // The cast comes first, so a target of another type throws ClassCastException before any
        // field is assigned.
        MainActivity instance = (MainActivity) target;
        instance.versionInfo = new EventSender();
        instance.injector = component.fragmentInjectorMap();
        // Here analytics comes from analyticsProvider, whereas the fragment injectors in this
        // package fill their analytics field from soundPlayerProvider.
        instance.analytics = component.analyticsProvider.get();
        instance.vipViewModel = component.vipViewModelProvider.get();
        instance.soundPlayer = component.soundPlayerProvider.get();
        instance.soundMapper = component.soundMapperProvider.get();
        instance.rewardRepository = component.rewardRepositoryProvider.get();
        instance.themeRepository = component.themeRepositoryProvider.get();
        instance.billing = component.billingProvider.get();
        instance.viewModelMap = ApplicationComponent.viewModelMap(component);
    }
}
