package app.di;

public class SaleRewardSubcomponentProvider implements jf.a_2<Object> {
    public final ApplicationComponent appComponent;

    public SaleRewardSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Every get() yields a new builder, and the module argument passed is null.
     */
    @Override
    public Object get() {
        return new SaleRewardFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
