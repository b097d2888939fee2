/*
 * Empty, final, package-private marker classes with no members, so they carry no data. Builders
 * such as PrivacyPolicyFragmentSubcomponentBuilder and SaleRewardFragmentSubcomponentBuilder take
 * one as a constructor argument and never read it; its only effect is the constructor's parameter
 * type.
 */
package app.di;

// Marker types taken by the injector builders' constructors, as PranksModule is.
final class MainActivityModule {
}

final class SplashFragmentSubcomponentModule {
}

final class GameFragmentSubcomponentModule {
}

final class ServiceDetectorModule {
}

final class SettingsPolicyModule {
}

final class StoreFragmentSubcomponentModule {
}

final class PranksModule {
}

final class FakeCallFragmentModule {
}

final class FakeCallMelodyDialogSubcomponentModule {
}

final class FakeCallTimerDialogSubcomponentModule {
}

final class MinoFenFragmentModule {
}

final class PrivacyPolicyFragmentModule {
}

final class SettingsFragmentModule {
}

final class ThemesFragmentSubcomponentModule {
}

final class InfoPSMFragmentModule {
}

final class DialogRatingFragmentModule {
}

final class AdBlockInfoSubcomponentModule {
}

final class SaleVipFirstFragmentModule {
}

final class SaleRewardFragmentSubcomponentModule {
}

final class ContactChooseFragmentModule {
}

final class NewContactFragmentModule {
}

final class PrankSoundChooseFragmentSubcomponentModule {
}

final class RecordFragmentBuilderModule {
}
