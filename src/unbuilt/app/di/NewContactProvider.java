/*
 * get() returns a new FragmentSubcomponentBuilder on every call, built from component.self with a
 * null FragmentSubcomponentModule.
 */
package app.di;

public class NewContactProvider implements jf.a_2<Object> {

    public final ApplicationComponent component;

    public NewContactProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new FragmentSubcomponentBuilder(component.self, (FragmentSubcomponentModule) null);
    }
}
