package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.FakeCallTimerDialog;

public final class FakeCallTimerDialogSubcomponentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent appComponent;

    public FakeCallTimerDialogSubcomponentBuilder(final ApplicationComponent appComponent, final FakeCallTimerDialogSubcomponentModule fakeCallTimerDialogSubcomponentModule) {
        this.appComponent = appComponent;
    }

    /**
     * Returns one new injector per call; a null target throws NullPointerException from
     * requireNonNull, because the cast before it lets null through.
     */
    @Override
    public gf.a_2 a(final Object target) {
        FakeCallTimerDialog instance = (FakeCallTimerDialog) target;
        Objects.requireNonNull(instance);
        return new FakeCallTimerDialogMembersInjector(appComponent, instance);
    }
}
