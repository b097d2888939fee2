/*
 * Turns a target object into its injector: create requires a non-null FakeCallMelodyDialog and
 * wraps it with the stored ApplicationComponent in a FakeCallMelodyDialogMembersInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.FakeCallMelodyDialog;

public final class FakeCallMelodyDialogSubcomponentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent appComponent;

    public FakeCallMelodyDialogSubcomponentBuilder(final ApplicationComponent appComponent, final FakeCallMelodyDialogSubcomponentModule appModule) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(final Object target) {
        FakeCallMelodyDialog instance = (FakeCallMelodyDialog) target;
        // The cast lets null through, so this call is what throws NullPointerException for a
        // missing dialog before any injector exists.
        Objects.requireNonNull(instance);
        return new FakeCallMelodyDialogMembersInjector(appComponent, instance);
    }
}
