/*
 * get() returns a new MainActivityBuilder on every call, built from component.self with a null
 * MainActivityModule.
 */
package app.di;

import javax.inject.Provider;

public class SettingsProvider implements Provider<Object> {

    public final ApplicationComponent component;

    public SettingsProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new MainActivityBuilder(component.self, (MainActivityModule) null);
    }
}
