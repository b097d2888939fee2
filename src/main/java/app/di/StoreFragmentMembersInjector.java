/*
 * Sets a StoreFragment's injector, analytics and viewModelFactory fields from the
 * ApplicationComponent stored at construction.
 */
package app.di;

import app.clicklisteners.BaseBindingFragment;
import dagger.android.AndroidInjector;
import ru.solritia.findphonebywhistle.view.StoreFragment;

public final class StoreFragmentMembersInjector implements AndroidInjector<Object> {

    public final ApplicationComponent appComponent;

    public StoreFragmentMembersInjector(final ApplicationComponent appComponent, final StoreFragment instance) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(final Object targetInstance) {
        // The cast rejects other types with ClassCastException; the result is held as
        // BaseBindingFragment, through which the three fields are set.
        BaseBindingFragment target = (StoreFragment) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
        target.viewModelFactory = ApplicationComponent.viewModelMap(appComponent);
    }
}
