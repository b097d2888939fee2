package app.di;

import ru.solritia.findphonebywhistle.view.content.MinoFenFragment;

/**
 * Injector implementation
 */
public final class MinoFenFragmentInjector implements gf.a_2 {

    public final ApplicationComponent component;

    public MinoFenFragmentInjector(ApplicationComponent component, MinoFenFragment fragment) {
        this.component = component;
    }

    /**
     * Sets six fields, three more than most fragment injectors here: sound, soundMapper and
     * screenNameMapping come from the component's billing, soundMapper and rewardRepository
     * providers.
     */
    @Override
    public void a(Object target) {
        MinoFenFragment instance = (MinoFenFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
        instance.sound = component.billingProvider.get();
        instance.soundMapper = component.soundMapperProvider.get();
        instance.screenNameMapping = component.rewardRepositoryProvider.get();
    }
}
