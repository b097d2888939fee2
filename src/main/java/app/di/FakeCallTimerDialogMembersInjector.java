package app.di;

import ru.solritia.findphonebywhistle.view.FakeCallTimerDialog;

public final class FakeCallTimerDialogMembersInjector implements gf.a_2 {

    public final ApplicationComponent appComponent;

    public FakeCallTimerDialogMembersInjector(final ApplicationComponent appComponent, final FakeCallTimerDialog instance) {
        this.appComponent = appComponent;
    }

    /**
     * Only injector and analytics are set; this injector gives the dialog no view-model factory or
     * repositories.
     */
    @Override
    public void a(final Object targetInstance) {
        FakeCallTimerDialog target = (ru.solritia.findphonebywhistle.view.FakeCallTimerDialog) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
    }
}
