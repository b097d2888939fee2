package app.di;

public class InfoPSMSubcomponentProvider implements jf.a_2<Object> {
    public final ApplicationComponent appComponent;

    public InfoPSMSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A fresh builder on each call, made from applicationSelfModule.
     */
    @Override
    public Object get() {
        return new InfoPSMFragmentBuilder(appComponent.applicationSelfModule, null);
    }
}
