/*
 * get() returns a new FakeCallMelodyDialogSubcomponentBuilder on every call, built from
 * component.self with a null FakeCallMelodyDialogSubcomponentModule.
 */
package app.di;

import javax.inject.Provider;

public class MinoFenProvider implements Provider<Object> {

    public final ApplicationComponent component;

    public MinoFenProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new FakeCallMelodyDialogSubcomponentBuilder(component.self, (FakeCallMelodyDialogSubcomponentModule) null);
    }
}
