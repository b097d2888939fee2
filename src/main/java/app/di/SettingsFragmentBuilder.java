package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.SettingsFragment;

/**
 * Injector factory
 */
public final class SettingsFragmentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent component;

    public SettingsFragmentBuilder(ApplicationComponent component, SettingsFragmentModule module) {
        this.component = component;
    }

    /**
     * Casts to SettingsFragment and hands it to SettingsFragmentMembersInjector; a null target
     * throws NullPointerException first.
     */
    @Override
    public gf.a_2 a(Object target) {
        SettingsFragment receiver = (SettingsFragment) target;
        Objects.requireNonNull(receiver);
        return new SettingsFragmentMembersInjector(component, receiver);
    }
}
