package app.di;

// Marker type taken by PranksFragmentSubcomponentBuilder's constructor.
public final class PranksModule {
}
