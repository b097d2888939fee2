package app.di;

public class AdBlockInfoSubcomponentProvider implements jf.a_2<Object> {
    public final ApplicationComponent appComponent;

    public AdBlockInfoSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Passes a null module; AdBlockInfoFragmentSubcomponentBuilder keeps only the component.
     */
    @Override
    public Object get() {
        return new AdBlockInfoFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
