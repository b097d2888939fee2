/*
 * Fills seven fields of a ServiceDetector from the ApplicationComponent's providers; unlike the
 * fragment injectors, it sets no injector map and no viewModelFactory.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.service.ServiceDetector;

/**
 * Injector implementation
 */
public final class ServiceDetectorInjectorImpl implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public ServiceDetectorInjectorImpl(ApplicationComponent component, ServiceDetector fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        // A target of another type throws ClassCastException here, before any provider is called.
        ServiceDetector instance = (ServiceDetector) target;
        instance.sound = component.billingProvider.get();
        instance.notificationGenerator = component.notificationGeneratorProvider.get();
        instance.cameraSupport = component.adsProvider.get();
        instance.settingsRepository = component.rewardViewModelProvider.get();
        instance.servicePreferences = component.vipViewModelProvider.get();
        instance.contentDataStore = component.contentDataStoreProvider.get();
        // analytica gets its value from soundPlayerProvider, the same provider the fragment
        // injectors use for their analytics field.
        instance.analytica = component.soundPlayerProvider.get();
    }
}
