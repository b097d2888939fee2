package app.di;

public class DialogRatingProvider implements jf.a_2<Object> {

    public final ApplicationComponent component;

    public DialogRatingProvider(ApplicationComponent component) {
        this.component = component;
    }

    /**
     * Each call creates a new NewContactFragmentBuilder with a null module.
     */
    @Override
    public Object get() {
        return new NewContactFragmentBuilder(component.self, (NewContactFragmentModule) null);
    }
}
