/*
 * Builds an injector for each DialogRatingFragment: create casts and null-checks the target, then
 * passes the stored component to a new DialogRatingFragmentInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.DialogRatingFragment;

public final class DialogRatingFragmentBuilder implements AndroidInjector.Factory<Object> {

	public final ApplicationComponent component;

    public DialogRatingFragmentBuilder(ApplicationComponent component, DialogRatingFragmentModule module) {
        this.component = component;
    }

    @Override
	public AndroidInjector<Object> create(Object target) {
		DialogRatingFragment fragment = (DialogRatingFragment) target;
		// A null target gets past the cast above, so this call is what throws
		// NullPointerException; a target of another type has already failed with
		// ClassCastException.
		Objects.requireNonNull(fragment);
        return new DialogRatingFragmentInjector(component, fragment);
	}
}
