/*
 * Sets the one injected field of a ServiceControlReceiver, servicePreferences, from the
 * component's vipViewModelProvider.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.whistle.ServiceControlReceiver;

public final class SettingsPolicyInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public SettingsPolicyInjector(ApplicationComponent component, ServiceControlReceiver receiver) {
        this.component = component;
    }

    /**
     * The inline cast throws ClassCastException for a target of any other type before the field is
     * written.
     */
    @Override
    public void inject(Object target) {
        ((ServiceControlReceiver) target).servicePreferences = component.vipViewModelProvider.get();
    }
}
