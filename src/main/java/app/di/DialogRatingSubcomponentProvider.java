package app.di;

public class DialogRatingSubcomponentProvider implements jf.a_2<Object> {
    public final ApplicationComponent appComponent;

    public DialogRatingSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Every get() creates a separate builder from applicationSelfModule, with null passed as the
     * second argument.
     */
    @Override
    public Object get() {
        return new DialogRatingFragmentBuilder(appComponent.applicationSelfModule, null);
    }
}
