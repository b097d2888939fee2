/*
 * get() returns a new PrankSoundChooseFragmentSubcomponentBuilder on every call, built from
 * component.self with a null PrankSoundChooseFragmentSubcomponentModule.
 */
package app.di;

import javax.inject.Provider;

public class SettingsFragmentProvider implements Provider<Object> {

    public final ApplicationComponent component;

    public SettingsFragmentProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new PrankSoundChooseFragmentSubcomponentBuilder(component.self, (PrankSoundChooseFragmentSubcomponentModule) null);
    }
}
