/*
 * Builds an injector for each NewContactFragment: create casts and null-checks the target, then
 * passes the stored component to a new NewContactFragmentInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.NewContactFragment;

public final class NewContactFragmentBuilder implements AndroidInjector.Factory<Object> {

	public final ApplicationComponent component;

    public NewContactFragmentBuilder(ApplicationComponent component, NewContactFragmentModule module) {
        this.component = component;
    }

    @Override
	public AndroidInjector<Object> create(Object target) {
		NewContactFragment fragment = (NewContactFragment) target;
		// A null target gets past the cast above, so this call is what throws
		// NullPointerException; a target of another type has already failed with
		// ClassCastException.
		Objects.requireNonNull(fragment);
        return new NewContactFragmentInjector(component, fragment);
	}
}
