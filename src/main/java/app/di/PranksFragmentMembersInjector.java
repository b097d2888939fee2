/*
 * Sets a PranksFragment's injector, analytics and viewModelFactory fields, in that order, from the
 * ApplicationComponent given at construction.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.PranksFragment;

public final class PranksFragmentMembersInjector implements AndroidInjector<Object> {

    public final ApplicationComponent appComponent;

    public PranksFragmentMembersInjector(final ApplicationComponent appComponent, final PranksFragment instance) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(final Object targetInstance) {
        // A target of another type fails here with ClassCastException before any field is written.
        PranksFragment target = (ru.solritia.findphonebywhistle.view.PranksFragment) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
        // viewModelMap is static and receives the component as its argument.
        target.viewModelFactory = ApplicationComponent.viewModelMap(appComponent);
    }
}
