package app.di;

import app.clicklisteners.BaseBindingFragment;
import ru.solritia.findphonebywhistle.view.StoreFragment;

public final class StoreFragmentMembersInjector implements gf.a_2 {

    public final ApplicationComponent appComponent;

    public StoreFragmentMembersInjector(final ApplicationComponent appComponent, final StoreFragment instance) {
        this.appComponent = appComponent;
    }

    @Override
    public void a(final Object targetInstance) {
        // The cast checks for StoreFragment, but members are written through BaseBindingFragment,
        // so only those three base members are set.
        BaseBindingFragment target = (StoreFragment) targetInstance;
        
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
        target.viewModelFactory = ApplicationComponent.viewModelMap(appComponent);
    }
}
