package app.di;

public class SplashFragmentSubcomponentProvider implements jf.a_2<Object> {
    public final ApplicationComponent appComponent;

    public SplashFragmentSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Returns a fresh builder on each call, built from the component in applicationSelfModule with
     * a null module argument.
     */
    @Override
    public Object get() {
        return new SplashFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
