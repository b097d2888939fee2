package modules;

/**
 * The application module the component makes once and hands to the ad manager's provider
 * (app.repository.PairProviderFactory(AppModule, contextProvider)). It holds no state.
 */
public final class AppModule {
}
