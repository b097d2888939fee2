/*
 * Each get call builds a new ContactChooseFragmentBuilder from the component's
 * applicationSelfModule field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class ContactChooseSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public ContactChooseSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new ContactChooseFragmentBuilder(appComponent.applicationSelfModule, null);
    }
}
