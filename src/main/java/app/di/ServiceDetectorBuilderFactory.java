/*
 * Builds an injector for each ServiceDetector: create casts and null-checks the target, then
 * passes the stored component to a new ServiceDetectorInjectorImpl.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.service.ServiceDetector;

/**
 * Injector factory
 */
public final class ServiceDetectorBuilderFactory implements AndroidInjector.Factory<Object> {

	public final ApplicationComponent component;

    public ServiceDetectorBuilderFactory(ApplicationComponent component, ServiceDetectorModule module) {
        this.component = component;
    }

    @Override
	public AndroidInjector<Object> create(Object target) {
		ServiceDetector receiver = (ServiceDetector) target;
		// A null target gets past the cast above, so this call is what throws
		// NullPointerException; a target of another type has already failed with
		// ClassCastException.
		Objects.requireNonNull(receiver);
        return new ServiceDetectorInjectorImpl(component, receiver);
	}
}
