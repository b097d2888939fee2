/*
 * Sets a SettingsFragment's injector, analytics, viewModelFactory and sound fields from the
 * ApplicationComponent given at construction; sound is read from billingProvider.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.SettingsFragment;

public final class SettingsFragmentMembersInjector implements AndroidInjector<Object> {

    public final ApplicationComponent appComponent;

    public SettingsFragmentMembersInjector(final ApplicationComponent appComponent, final SettingsFragment instance) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(final Object targetInstance) {
        // A target of another type fails here with ClassCastException before any of the four
        // fields is written.
        SettingsFragment target = (ru.solritia.findphonebywhistle.view.SettingsFragment) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
        // viewModelMap is static and receives the component as its argument.
        target.viewModelFactory = ApplicationComponent.viewModelMap(appComponent);
        target.sound = appComponent.billingProvider.get();
    }
}
