package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.FakeCallMelodyDialog;

public final class FakeCallMelodyDialogSubcomponentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent appComponent;

    public FakeCallMelodyDialogSubcomponentBuilder(final ApplicationComponent appComponent, final AppModule appModule) {
        this.appComponent = appComponent;
    }

    /**
     * Casting null succeeds, so requireNonNull is what rejects a null target; a target of any
     * other type fails the cast with ClassCastException.
     */
    @Override
    public gf.a_2 a(final Object target) {
        FakeCallMelodyDialog instance = (FakeCallMelodyDialog) target;
        Objects.requireNonNull(instance);
        return new FakeCallMelodyDialogMembersInjector(appComponent, instance);
    }
}
