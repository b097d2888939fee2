package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.DialogRatingFragment;

public final class DialogRatingFragmentBuilder implements gf.a_2.a_3 {

	public final ApplicationComponent component;

    public DialogRatingFragmentBuilder(ApplicationComponent component, DialogRatingFragmentModule module) {
        this.component = component;
    }

    /**
     * Casts the target to DialogRatingFragment; a null target is rejected with
     * NullPointerException before the injector is built.
     */
    @Override
	public gf.a_2 a(Object target) {
		DialogRatingFragment fragment = (DialogRatingFragment) target;
		Objects.requireNonNull(fragment);
        return new DialogRatingFragmentInjector(component, fragment);
	}
}
