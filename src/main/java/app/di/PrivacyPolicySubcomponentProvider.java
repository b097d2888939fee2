/*
 * Each get call builds a new PrivacyPolicyFragmentSubcomponentBuilder from the component's
 * applicationSelfModule field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class PrivacyPolicySubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public PrivacyPolicySubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new PrivacyPolicyFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
