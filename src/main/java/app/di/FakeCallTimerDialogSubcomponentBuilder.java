/*
 * Turns a target object into its injector: create requires a non-null FakeCallTimerDialog and
 * wraps it with the stored ApplicationComponent in a FakeCallTimerDialogMembersInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.FakeCallTimerDialog;

public final class FakeCallTimerDialogSubcomponentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent appComponent;

    public FakeCallTimerDialogSubcomponentBuilder(final ApplicationComponent appComponent, final FakeCallTimerDialogSubcomponentModule fakeCallTimerDialogSubcomponentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(final Object target) {
        FakeCallTimerDialog instance = (FakeCallTimerDialog) target;
        // The cast lets null through, so this call is what throws NullPointerException for a
        // missing dialog before any injector exists.
        Objects.requireNonNull(instance);
        return new FakeCallTimerDialogMembersInjector(appComponent, instance);
    }
}
