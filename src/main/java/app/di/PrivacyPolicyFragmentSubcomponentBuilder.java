/*
 * Factory that turns a PrivacyPolicyFragment into its members injector. It holds only the
 * component; the module argument is not kept.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment;

public final class PrivacyPolicyFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent appComponent;

    public PrivacyPolicyFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final PrivacyPolicyFragmentModule privacyPolicyFragmentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(final Object target) {
        PrivacyPolicyFragment instance = (PrivacyPolicyFragment) target;
        // A null target passes the cast, so this check is what makes create throw
        // NullPointerException at once rather than later.
        Objects.requireNonNull(instance);
        return new PrivacyPolicyFragmentMembersInjector(appComponent, instance);
    }
}
