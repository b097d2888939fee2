package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.service.ServiceDetector;

/**
 * Injector factory
 */
public final class ServiceDetectorBuilderFactory implements gf.a_2.a_3 {

	public final ApplicationComponent component;

    public ServiceDetectorBuilderFactory(ApplicationComponent component, ServiceDetectorModule module) {
        this.component = component;
    }

    /**
     * Accepts only a ServiceDetector; unlike the fragment builders, its injector sets no injector
     * or viewModelFactory field.
     */
    @Override
	public gf.a_2 a(Object target) {
		ServiceDetector receiver = (ServiceDetector) target;
		Objects.requireNonNull(receiver);
        return new ServiceDetectorInjectorImpl(component, receiver);
	}
}
