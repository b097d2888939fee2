/*
 * The injector that PrivacyPolicyFragmentSubcomponentBuilder.create returns for a
 * PrivacyPolicyFragment. It keeps only the component and fills the fragment from it when inject is
 * called.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment;

public final class PrivacyPolicyFragmentMembersInjector implements AndroidInjector<Object> {

    public final ApplicationComponent appComponent;

    /**
     * The instance is not stored: inject works on whatever object it is passed, and that object
     * must be a PrivacyPolicyFragment or the cast throws.
     */
    public PrivacyPolicyFragmentMembersInjector(final ApplicationComponent appComponent, final PrivacyPolicyFragment instance) {
        this.appComponent = appComponent;
    }

    /** Sets the three members every BaseBindingFragment takes. */
    @Override
    public void inject(final Object targetInstance) {
        PrivacyPolicyFragment target = (PrivacyPolicyFragment) targetInstance;
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
        target.viewModelFactory = ApplicationComponent.viewModelMap(appComponent);
    }
}
