/*
 * Method a takes a ButtonPressState and sets its injector, analytics and viewModelFactory fields
 * from the ApplicationComponent kept since construction.
 */
package app.di;

import app.clicklisteners.BaseBindingFragment;
import app.clicklisteners.ButtonPressState;

public final class DialogMembersInjector implements gf.a_2 {

    public final ApplicationComponent appComponent;

    public DialogMembersInjector(final ApplicationComponent appComponent, final ButtonPressState instance) {
        this.appComponent = appComponent;
    }

    @Override
    public void a(final Object targetInstance) {
        // A target of another type fails here with ClassCastException; the result is held as
        // BaseBindingFragment, through which the fields are set.
        BaseBindingFragment target = (ButtonPressState) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
        target.viewModelFactory = ApplicationComponent.viewModelMap(appComponent);
    }
}
