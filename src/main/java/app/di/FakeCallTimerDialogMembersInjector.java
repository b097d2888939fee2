/*
 * Sets the injector and analytics fields of a FakeCallTimerDialog from the ApplicationComponent it
 * was built with; no viewModelFactory is assigned here.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.FakeCallTimerDialog;

public final class FakeCallTimerDialogMembersInjector implements AndroidInjector<Object> {

    public final ApplicationComponent appComponent;

    public FakeCallTimerDialogMembersInjector(final ApplicationComponent appComponent, final FakeCallTimerDialog instance) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(final Object targetInstance) {
        // A target of another type fails here with ClassCastException, so no field is written on a
        // wrong object.
        FakeCallTimerDialog target = (ru.solritia.findphonebywhistle.view.FakeCallTimerDialog) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
    }
}
