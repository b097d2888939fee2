/*
 * Sets a GameFragment's injector, analytics, viewModelFactory and state fields, in that order,
 * from the ApplicationComponent given at construction; state comes from themeRepositoryProvider.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.GameFragment;

public final class GameFragmentMembersInjector implements AndroidInjector<Object> {

    public final ApplicationComponent appComponent;

    public GameFragmentMembersInjector(final ApplicationComponent appComponent, final GameFragment instance) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(final Object targetInstance) {
        GameFragment target = (ru.solritia.findphonebywhistle.view.GameFragment) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
        // viewModelMap is static and takes the component as its argument instead of being called
        // on it.
        target.viewModelFactory = ApplicationComponent.viewModelMap(appComponent);
        target.state = appComponent.themeRepositoryProvider.get();
    }
}
