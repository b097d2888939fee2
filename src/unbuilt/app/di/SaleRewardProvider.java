package app.di;

public class SaleRewardProvider implements jf.a_2<Object> {

    public final ApplicationComponent component;

    public SaleRewardProvider(ApplicationComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new SettingsPolicyBuilder, and the module argument is always null.
     */
    @Override
    public Object get() {
        return new SettingsPolicyBuilder(component.self, (SettingsPolicyModule) null);
    }
}
