package app.di;

// Marker types taken by the injector builders' constructors, as PranksModule is.
final class MainActivityModule {
}

final class SplashFragmentSubcomponentModule {
}

final class ServiceDetectorModule {
}

final class SettingsPolicyModule {
}
