/*
 * Injector for ThemesFragment. It keeps only the component, not the instance, and sets the
 * fragment's members from the component's providers when inject is called.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.ThemesFragment;

public final class ThemesFragmentInjector implements AndroidInjector<Object> {

    public final ApplicationComponent appComponent;

    public ThemesFragmentInjector(final ApplicationComponent appComponent, final ThemesFragment instance) {
        this.appComponent = appComponent;
    }

    /** The base fragment's members, then the theme store the screen reads the current theme from. */
    @Override
    public void inject(final Object targetInstance) {
        ThemesFragment target = (ThemesFragment) targetInstance;
        target.injector = appComponent.fragmentInjectorMap();
        target.analytics = appComponent.soundPlayerProvider.get();
        target.viewModelFactory = ApplicationComponent.viewModelMap(appComponent);
        // themeRepositoryProvider is scoped, so this is the same Prefs object that MainViewModel
        // receives.
        target.themePreferences = appComponent.themeRepositoryProvider.get();
    }
}
