package app.di;

public class GameSubcomponentProvider implements jf.a_2<Object> {
    public final ApplicationComponent appComponent;

    public GameSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Creates a new GameFragmentSubcomponentBuilder per call, with a null module argument that the
     * builder does not keep.
     */
    @Override
    public Object get() {
        return new GameFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
