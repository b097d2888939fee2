/*
 * Fills the dependency fields of an AdBlockInfoFragment, reading every value from the
 * ApplicationComponent stored at construction.
 */
package app.di;

import dagger.android.AndroidInjector;
import app.clicklisteners.BaseBindingFragment;
import ru.solritia.findphonebywhistle.view.AdBlockInfoFragment;

public final class AdBlockInfoFragmentMembersInjector implements AndroidInjector<Object> {

    public final ApplicationComponent appComponent;

    public AdBlockInfoFragmentMembersInjector(final ApplicationComponent appComponent, final AdBlockInfoFragment instance) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(final Object targetInstance) {
        // A target of any other type fails here with ClassCastException before a field is written;
        // the result is held as BaseBindingFragment, through which the three fields below are set.
        BaseBindingFragment target = (AdBlockInfoFragment) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
        target.viewModelFactory = ApplicationComponent.viewModelMap(appComponent);
    }
}
