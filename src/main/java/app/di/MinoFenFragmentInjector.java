package app.di;

import dagger.android.AndroidInjector;
import mapping.SoundMapper;

import ru.solritia.findphonebywhistle.view.content.MinoFenFragment;

/**
 * Injector implementation
 */
public final class MinoFenFragmentInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public MinoFenFragmentInjector(ApplicationComponent component, MinoFenFragment fragment) {
        this.component = component;
    }

    /**
     * Sets six fields, three more than most fragment injectors here: sound and screenNameMapping
     * come from the component's billing and soundMapper providers; soundMapper is made here.
     */
    @Override
    public void inject(Object target) {
        MinoFenFragment instance = (MinoFenFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
        instance.sound = component.billingProvider.get();
        instance.soundMapper = new SoundMapper();
        instance.screenNameMapping = component.soundMapperProvider.get();
    }
}
