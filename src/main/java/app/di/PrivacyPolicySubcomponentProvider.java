package app.di;

public class PrivacyPolicySubcomponentProvider implements jf.a_2<Object> {
    public final ApplicationComponent appComponent;

    public PrivacyPolicySubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Returns a new builder on every call, passing applicationSelfModule and a null second
     * argument.
     */
    @Override
    public Object get() {
        return new PrivacyPolicyFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
