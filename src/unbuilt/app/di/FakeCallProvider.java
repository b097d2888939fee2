/*
 * get() returns a new BrokenScreenFragmentSubcomponentBuilder on every call, built from
 * component.self with a null BrokenScreenFragmentSubcomponentModule.
 */
package app.di;

public class FakeCallProvider implements jf.a_2<Object> {

    public final ApplicationComponent component;

    public FakeCallProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new BrokenScreenFragmentSubcomponentBuilder(component.self, (BrokenScreenFragmentSubcomponentModule) null);
    }
}
