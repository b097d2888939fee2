/*
 * get() returns a new IncomingCallActivitySubcomponentBuilder on every call, built from
 * component.self with a null IncomingCallActivityModule.
 */
package app.di;

public class InfoPSMProvider implements jf.a_2<Object> {

    public final ApplicationComponent component;

    public InfoPSMProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new IncomingCallActivitySubcomponentBuilder(component.self, (IncomingCallActivityModule) null);
    }
}
