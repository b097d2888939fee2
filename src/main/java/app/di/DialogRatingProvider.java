/*
 * get() returns a new NewContactFragmentBuilder on every call, built from component.self with a
 * null NewContactFragmentModule.
 */
package app.di;

import javax.inject.Provider;

public class DialogRatingProvider implements Provider<Object> {

    public final ApplicationComponent component;

    public DialogRatingProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new NewContactFragmentBuilder(component.self, (NewContactFragmentModule) null);
    }
}
