package app.di;

public class SaleVipFirstProvider implements jf.a_2<Object> {

    public final ApplicationComponent component;

    public SaleVipFirstProvider(ApplicationComponent component) {
        this.component = component;
    }

    /**
     * Builds a new FakeCallFragmentBuilder on every call, passing a null module.
     */
    @Override
    public Object get() {
        return new FakeCallFragmentBuilder(component.self, (FakeCallFragmentModule) null);
    }
}
