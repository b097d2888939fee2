package app.di;

public class SaleVipRussianSubcomponentProvider implements jf.a_2<Object> {
    public final ApplicationComponent appComponent;

    public SaleVipRussianSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() creates another builder from applicationSelfModule.
     */
    @Override
    public Object get() {
        return new SaleVipRussianFragmentBuilder(appComponent.applicationSelfModule, null);
    }
}
