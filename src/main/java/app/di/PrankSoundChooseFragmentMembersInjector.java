/*
 * Sets a PrankSoundChooseFragment's injector, analytics, viewModelFactory and billing fields from
 * the ApplicationComponent given at construction; billing is read from billingProvider.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.PrankSoundChooseFragment;

public final class PrankSoundChooseFragmentMembersInjector implements AndroidInjector<Object> {

    public final ApplicationComponent appComponent;

    public PrankSoundChooseFragmentMembersInjector(final ApplicationComponent appComponent, final PrankSoundChooseFragment instance) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(final Object targetInstance) {
        // A target of another type fails here with ClassCastException before any of the four
        // fields is written.
        PrankSoundChooseFragment target = (ru.solritia.findphonebywhistle.view.PrankSoundChooseFragment) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
        // viewModelMap is static and receives the component as its argument.
        target.viewModelFactory = ApplicationComponent.viewModelMap(appComponent);
        target.billing = appComponent.billingProvider.get();
    }
}
