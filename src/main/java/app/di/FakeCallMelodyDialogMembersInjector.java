/*
 * Sets the injector and analytics fields of a FakeCallMelodyDialog from the ApplicationComponent
 * it was built with; no viewModelFactory is assigned here.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.FakeCallMelodyDialog;

public final class FakeCallMelodyDialogMembersInjector implements AndroidInjector<Object> {

    public final ApplicationComponent appComponent;

    public FakeCallMelodyDialogMembersInjector(final ApplicationComponent appComponent, final FakeCallMelodyDialog instance) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(final Object targetInstance) {
        // A target of another type fails here with ClassCastException, so no field is written on a
        // wrong object.
        FakeCallMelodyDialog target = (ru.solritia.findphonebywhistle.view.FakeCallMelodyDialog) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
    }
}
