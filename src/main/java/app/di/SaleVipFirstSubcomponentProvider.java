package app.di;

public class SaleVipFirstSubcomponentProvider implements jf.a_2<Object> {
    public final ApplicationComponent appComponent;

    public SaleVipFirstSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A new builder on every call, made from applicationSelfModule.
     */
    @Override
    public Object get() {
        return new SaleVipFirstFragmentBuilder(appComponent.applicationSelfModule, null);
    }
}
