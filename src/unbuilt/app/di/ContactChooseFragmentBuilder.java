package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.ContactChooseFragment;

public final class ContactChooseFragmentBuilder implements gf.a_2.a_3 {

	public final ApplicationComponent component;

    public ContactChooseFragmentBuilder(ApplicationComponent component, ContactChooseFragmentModule module) {
        this.component = component;
    }

    /**
     * Casts the target to ContactChooseFragment, so any other type throws ClassCastException; a
     * null target fails at requireNonNull.
     */
    @Override
	public gf.a_2 a(Object target) {
		ContactChooseFragment fragment = (ContactChooseFragment) target;
		Objects.requireNonNull(fragment);
        return new ContactChooseFragmentInjector(component, fragment);
	}
}
