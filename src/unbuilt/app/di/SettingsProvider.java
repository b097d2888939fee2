package app.di;

public class SettingsProvider implements jf.a_2<Object> {

    public final ApplicationComponent component;

    public SettingsProvider(ApplicationComponent component) {
        this.component = component;
    }

    /**
     * Each call returns a new MainActivityBuilder, always with a null module.
     */
    @Override
    public Object get() {
        return new MainActivityBuilder(component.self, (MainActivityModule) null);
    }
}
