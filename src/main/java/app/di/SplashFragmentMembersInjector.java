/*
 * Sets five fields of a SplashFragment from the ApplicationComponent given at construction:
 * injector, analytics and viewModelFactory as in the other fragments, then version from
 * adsConfigProvider and adManager from analyticsProvider.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.SplashFragment;

public final class SplashFragmentMembersInjector implements AndroidInjector<Object> {

    public final ApplicationComponent appComponent;

    public SplashFragmentMembersInjector(final ApplicationComponent appComponent, final SplashFragment instance) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(final Object targetInstance) {
        // A target of another type fails here with ClassCastException, so none of the five fields
        // is written on a wrong object.
        SplashFragment target = (ru.solritia.findphonebywhistle.view.SplashFragment) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
        target.viewModelFactory = ApplicationComponent.viewModelMap(appComponent);
        // Each of these two fields reads its own provider's get at injection time.
        target.version = appComponent.adsConfigProvider.get();
        target.adManager = appComponent.analyticsProvider.get();
    }
}
