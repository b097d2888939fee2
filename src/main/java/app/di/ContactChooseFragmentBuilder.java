/*
 * Builds an injector for each ContactChooseFragment: create casts and null-checks the target, then
 * passes the stored component to a new ContactChooseFragmentInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.ContactChooseFragment;

public final class ContactChooseFragmentBuilder implements AndroidInjector.Factory<Object> {

	public final ApplicationComponent component;

    public ContactChooseFragmentBuilder(ApplicationComponent component, ContactChooseFragmentModule module) {
        this.component = component;
    }

    @Override
	public AndroidInjector<Object> create(Object target) {
		ContactChooseFragment fragment = (ContactChooseFragment) target;
		// A null target gets past the cast above, so this call is what throws
		// NullPointerException; a target of another type has already failed with
		// ClassCastException.
		Objects.requireNonNull(fragment);
        return new ContactChooseFragmentInjector(component, fragment);
	}
}
