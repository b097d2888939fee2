/*
 * get() returns a new DialogSubcomponentBuilder on every call, built from component.self with a
 * null DialogSubcomponentModule.
 */
package app.di;

public class ServiceDetectorProvider implements jf.a_2<Object> {

    public final ApplicationComponent component;

    public ServiceDetectorProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DialogSubcomponentBuilder(component.self, (DialogSubcomponentModule) null);
    }
}
