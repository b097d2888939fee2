/*
 * get() returns a new FakeCallTimerDialogSubcomponentBuilder on every call, built from
 * component.self with a null FakeCallTimerDialogSubcomponentModule.
 */
package app.di;

import javax.inject.Provider;

public class MainActivityProvider implements Provider<Object> {

    public final ApplicationComponent component;

    public MainActivityProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new FakeCallTimerDialogSubcomponentBuilder(component.self, (FakeCallTimerDialogSubcomponentModule) null);
    }
}
