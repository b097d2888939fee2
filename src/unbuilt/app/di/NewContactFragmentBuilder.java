package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.NewContactFragment;

public final class NewContactFragmentBuilder implements gf.a_2.a_3 {

	public final ApplicationComponent component;

    public NewContactFragmentBuilder(ApplicationComponent component, NewContactFragmentModule module) {
        this.component = component;
    }

    /**
     * Only a non-null NewContactFragment yields an injector; other types throw ClassCastException,
     * and null throws NullPointerException.
     */
    @Override
	public gf.a_2 a(Object target) {
		NewContactFragment fragment = (NewContactFragment) target;
		Objects.requireNonNull(fragment);
        return new NewContactFragmentInjector(component, fragment);
	}
}
