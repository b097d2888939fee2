/*
 * Builds the app's object graph with Dagger's runtime helpers. The constructor only stores lazy
 * providers: asking contentRepositoryProvider for its object first pulls contentDataStoreProvider
 * and mainRepositoryProvider, and the latter pulls appFlagStoreProvider, so objects appear in
 * dependency order on demand. Injector factories reached through injectorMap fill each Android
 * object's dispatcher, analytics and view model factory from this component. The view models from
 * viewModelMap take these same shared stores and repositories.
 */
package app.di;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import ads2.AdManager;
import ads2.AdsViewModel;
import ads2.MainViewModel;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsDataStoreImpl;
import app.analytics2.AnalyticsImpl;
import app.analytics2.AppFlagStore;
import app.analytics2.AppPreferences;
import app.analytics2.ContentDataStoreImpl;
import app.analytics2.DataStore;
import app.analytics2.EventSender;
import app.analytics2.MainDataStoreImpl;
import app.analytics2.PreferenceStore;
import app.analytics2.PrefsStore;
import app.analytics2.SettingsDataStore;
import app.analytics2.SettingsDataStoreImpl;
import app.repository.ContentItemRepositoryImpl;
import app.repository.ContentRepository;
import app.repository.MainRepositoryImpl;
import app.repository.PairProviderFactory;
import app.repository.SettingsRepository2;
import app.repository.SettingsRepositoryImpl;
import app.sounds.ContextSoundCatalog;
import app.sound.SoundImpl;
import app.sound.SoundPlayer;
import app.flash.TorchController;
import modules.AppModule;
import modules.TorchControllerFactory;
import mapping.ScreenNameMapper;
import app.preferences.Prefs;
import notification.NotificationGenerator;
import notification.NotificationGeneratorImpl;
import repository.MainRepository;
import app.viewmodel.ProgressViewModel;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.SettingsViewModel2;
import app.viewmodel.SplashViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import ru.solritia.findphonebywhistle.view.SplashFragment;
import ru.solritia.findphonebywhistle.view.activity.MainActivity;
import ru.solritia.findphonebywhistle.view.service.ServiceDetector;
import app.whistle.ServiceControlReceiver;

/**
 * The app's component: one per Application. Every shared object is built once, on first use,
 * through its scoped provider; each injected Android class is keyed to the provider of its
 * injector factory; view models are built by the factory that viewModelMap returns.
 */
public final class ApplicationComponent {

    /** The injector builders take the component under these two names. */
    public final ApplicationComponent self = this;
    public final ApplicationComponent applicationSelfModule = this;

    /**
     * The constructor's lambdas capture the parameter, not this field; both hold the same object.
     */
    public final Context context;

    /**
     * Field names do not tell what each holds, so go by the declared types: soundPlayerProvider
     * yields Analytics, analyticsProvider an AdManager, billingProvider a SoundPlayer and
     * adsProvider a TorchController.
     */
    public final Provider<EventSender> adsConfigProvider;
    public final Provider<DataStore> dataStoreProvider;
    public final Provider<Analytics> soundPlayerProvider;
    public final Provider<PreferenceStore> vipViewModelProvider;
    public final Provider<PrefsStore> contentDataStoreProvider;
    public final Provider<AppFlagStore> appFlagStoreProvider;
    public final Provider<MainRepository> mainRepositoryProvider;
    public final Provider<SettingsDataStore> settingsDataStoreProvider;
    public final Provider<ContentRepository> contentRepositoryProvider;
    public final Provider<SettingsRepository2> rewardViewModelProvider;
    public final Provider<AdManager> analyticsProvider;
    public final Provider<SoundPlayer> billingProvider;
    public final Provider<NotificationGenerator> notificationGeneratorProvider;
    public final Provider<TorchController> adsProvider;
    public final Provider<ScreenNameMapper> soundMapperProvider;
    public final Provider<app.model.generator.ItemGenerator> itemGeneratorProvider;
    public final Provider<Analytics> rewardRepositoryProvider;
    public final Provider<Prefs> themeRepositoryProvider;
    /** The fake-call contacts store (app.contacts.ContactsManager), one per app. */
    public final Provider<app.contacts.ContactsManager> alarmRepositoryProvider;

    /** Builds nothing yet: each scoped provider makes its object on first get() and keeps it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ApplicationComponent(Context context) {
        this.context = context;
        // A lambda may name only providers assigned above it, because Java refuses to read a blank
        // final field by simple name inside a lambda before the field is definitely assigned; new
        // providers go below those they use.
        adsConfigProvider = DoubleCheck.provider(EventSender::new);
        // Each DoubleCheck holds at most one instance, so AnalyticsImpl, SettingsViewModel2 and
        // AdsViewModel all share this one AnalyticsDataStoreImpl.
        dataStoreProvider = DoubleCheck.provider(() -> new AnalyticsDataStoreImpl(context));
        // AnalyticsImpl takes the one data store and the one EventSender; its first get() builds
        // both if they do not exist yet.
        soundPlayerProvider = DoubleCheck.provider(
                () -> new AnalyticsImpl(context, dataStoreProvider.get(), adsConfigProvider.get()));
        vipViewModelProvider = DoubleCheck.provider(() -> new AppPreferences(context));
        contentDataStoreProvider = DoubleCheck.provider(() -> new ContentDataStoreImpl(context));
        // MainDataStoreImpl is the single AppFlagStore, read by both the main repository and the
        // settings data store.
        appFlagStoreProvider = DoubleCheck.provider(() -> new MainDataStoreImpl(context));
        mainRepositoryProvider = DoubleCheck.provider(() -> new MainRepositoryImpl(appFlagStoreProvider.get()));
        settingsDataStoreProvider = DoubleCheck.provider(
                () -> new SettingsDataStoreImpl(context, appFlagStoreProvider.get()));
        contentRepositoryProvider = DoubleCheck.provider(
                () -> new ContentItemRepositoryImpl(contentDataStoreProvider.get(), mainRepositoryProvider.get()));
        // Builds its own ContextSoundCatalog, so this catalog is not the one the item generator or
        // the prank sound view model use.
        rewardViewModelProvider = DoubleCheck.provider(() -> new SettingsRepositoryImpl(
                settingsDataStoreProvider.get(), contentRepositoryProvider.get(),
                new ContextSoundCatalog(context), mainRepositoryProvider.get()));
        // PairProviderFactory's AppModule constructor sets id 4, so the first get() picks the ad
        // manager from the network country, then the SIM country, then the locale. DoubleCheck
        // keeps that first choice, so a later change of network or SIM does not switch ad managers
        // while this component lives. The raw cast fits its Provider<Any> to this field's type.
        analyticsProvider = DoubleCheck.provider((Provider) new PairProviderFactory(new AppModule(), () -> context));
        // SoundImpl and the content repository read the same ContentDataStoreImpl, because the
        // shared contentDataStoreProvider yields one instance.
        billingProvider = DoubleCheck.provider(() -> new SoundImpl(context, contentDataStoreProvider.get()));
        notificationGeneratorProvider = DoubleCheck.provider(
                () -> new NotificationGeneratorImpl(context, settingsDataStoreProvider.get()));
        // DoubleCheck over the holder's factory: the torch controller is made on the first get()
        // and reused.
        adsProvider = DoubleCheck.provider(TorchControllerFactory.InstanceHolder.INSTANCE);
        soundMapperProvider = DoubleCheck.provider(() -> new ScreenNameMapper(context));
        itemGeneratorProvider = DoubleCheck.provider(() -> {
            // One catalog serves both the list generator and the ItemSourceImpl passed to it,
            // which reads the device's music through this context.
            ContextSoundCatalog catalog = new ContextSoundCatalog(context);
            return new app.model.generator.ItemListGeneratorImpl(contentRepositoryProvider.get(), catalog,
                    new app.model.generator.ItemSourceImpl(catalog, contentRepositoryProvider.get(), context));
        });
        // Shares soundPlayerProvider itself instead of wrapping a new DoubleCheck, so both fields
        // yield the same AnalyticsImpl instance.
        rewardRepositoryProvider = soundPlayerProvider;
        themeRepositoryProvider = DoubleCheck.provider(() -> new Prefs(context));
        alarmRepositoryProvider = DoubleCheck.provider(() -> new app.contacts.ContactsManager(context));
    }

    /** A dispatching injector over every registered Android class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DispatchingAndroidInjector<Object> injectorMap() {
        // A new immutable map is built on each call. Guava's build() throws on a repeated key, so
        // each class may appear once. The key alone decides which class a factory serves, whatever
        // the provider is called: MainActivity, for instance, is served by SettingsProvider, and
        // the IncomingCallProvider class serves both the incoming call activity and its fragment.
        Map map = ImmutableMap.<Class<?>, Provider<Object>>builder()
                .put(MainActivity.class, new SettingsProvider(this))
                .put(SplashFragment.class, new SplashFragmentSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment.class, new PrivacyPolicySubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.GameFragment.class, new GameSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.StoreFragment.class, new StoreFragmentSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.AdBlockInfoFragment.class, new AdBlockInfoSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.sale.SaleRewardFragment.class, new SaleRewardSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.sale.SaleVipFirstFragment.class, new SaleVipFirstSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.sale.SaleVipFirstRussianFragment.class, new SaleVipRussianSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.SettingsFragment.class, new SettingsFragmentSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.ThemesFragment.class, new ThemesFragmentSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.InfoPSMFragment.class, new InfoPSMSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.DialogRatingFragment.class, new DialogRatingSubcomponentProvider(this))
                .put(ServiceDetector.class, new SaleVipProvider(this))
                .put(ru.solritia.findphonebywhistle.view.content.MinoFenFragment.class, () -> new MinoFenFragmentBuilder(this, null))
                .put(ServiceControlReceiver.class, new SaleRewardProvider(this))
                .put(ru.solritia.findphonebywhistle.view.PranksFragment.class, new PranksFragmentSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.FakeCallFragment.class, new SaleVipFirstProvider(this))
                .put(ru.solritia.findphonebywhistle.view.FakeCallMelodyDialog.class, new MinoFenProvider(this))
                .put(ru.solritia.findphonebywhistle.view.FakeCallTimerDialog.class, new MainActivityProvider(this))
                .put(ru.solritia.findphonebywhistle.view.BrokenScreenFragment.class, new BrokenScreenProvider(this))
                .put(ru.solritia.findphonebywhistle.view.activity.IncomingCallActivity.class, new IncomingCallProvider(this))
                .put(app.clicklisteners.IncomingCallFragment.class, new IncomingCallProvider(this))
                .put(ru.solritia.findphonebywhistle.view.ContactChooseFragment.class, new ContactChooseSubcomponentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.NewContactFragment.class, new DialogRatingProvider(this))
                .put(ru.solritia.findphonebywhistle.view.PrankSoundChooseFragment.class, new SettingsFragmentProvider(this))
                .put(ru.solritia.findphonebywhistle.view.tutorial.TutorialMainFragment.class,
                        () -> (AndroidInjector.Factory<Object>) target -> instance -> {
                            // The factory ignores target. The injector it returns casts whatever
                            // inject receives, so any other object throws ClassCastException, and
                            // it sets the same three members as the other fragment injectors.
                            ru.solritia.findphonebywhistle.view.tutorial.TutorialMainFragment fragment =
                                    (ru.solritia.findphonebywhistle.view.tutorial.TutorialMainFragment) instance;
                            fragment.injector = fragmentInjectorMap();
                            fragment.analytics = soundPlayerProvider.get();
                            fragment.viewModelFactory = viewModelMap(this);
                        })
                .put(app.tutorial.ServicePageFragment.class, () -> new RecordFragmentBuilder(this, null))
                .put(app.tutorial.ui.TutorialPage1Fragment.class, () -> new EntryFragmentBuilder(this, null))
                .put(app.tutorial.ui.TutorialPage2Fragment.class, () -> new ServiceDetectorBuilder(this, null))
                .build();
        // The raw Map lets Provider<Object> values stand as the dispatcher's factory providers, so
        // nothing checks at compile time that each get() returns an AndroidInjector.Factory. The
        // second, empty map means no injectors are keyed by class name.
        return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
    }

    /**
     * Returns the single ContactsManager, the same object that ListViewModel and
     * PreferenceViewModel are given.
     */
    public app.contacts.ContactsManager createHelper() {
        return alarmRepositoryProvider.get();
    }

    /**
     * Builds a fresh map and dispatcher on every call, so each injected object gets its own
     * dispatcher over identical entries.
     */
    public DispatchingAndroidInjector<Object> fragmentInjectorMap() {
        return injectorMap();
    }

    /** Each view model class with the provider that builds it. */
    public Map<Class<?>, Provider<? extends ViewModel>> providersMap() {
        // The entries are not scoped: each provider call makes a new view model, though the stores
        // and repositories it takes are the component's shared ones. SettingsViewModel,
        // ProgressViewModel, BrokenScreenViewModel and MinimalViewModel take no arguments.
        return ImmutableMap.<Class<?>, Provider<? extends ViewModel>>builder()
                .put(SplashViewModel.class, () -> new SplashViewModel(mainRepositoryProvider.get()))
                .put(app.viewmodel.PrivacyPolicyViewModel.class,
                        () -> new app.viewmodel.PrivacyPolicyViewModel(mainRepositoryProvider.get()))
                .put(SettingsViewModel2.class,
                        () -> new SettingsViewModel2(rewardViewModelProvider.get(), mainRepositoryProvider.get(),
                                dataStoreProvider.get()))
                .put(MainViewModel.class, () -> new MainViewModel(mainRepositoryProvider.get(),
                        themeRepositoryProvider.get(), soundMapperProvider.get(), soundPlayerProvider.get()))
                .put(AdsViewModel.class, () -> new AdsViewModel(mainRepositoryProvider.get(),
                        contentRepositoryProvider.get(), dataStoreProvider.get(), rewardViewModelProvider.get()))
                .put(app.viewmodel.ContentViewModel.class, () -> new app.viewmodel.ContentViewModel(
                        itemGeneratorProvider.get(), contentRepositoryProvider.get()))
                .put(app.viewmodel.GameScreenViewModel.class,
                        () -> new app.viewmodel.GameScreenViewModel(mainRepositoryProvider.get()))
                .put(SettingsViewModel.class, SettingsViewModel::new)
                .put(ProgressViewModel.class, ProgressViewModel::new)
                .put(app.viewmodel.BrokenScreenViewModel.class, app.viewmodel.BrokenScreenViewModel::new)
                .put(app.viewmodel.MinimalViewModel.class, app.viewmodel.MinimalViewModel::new)
                .put(app.viewmodel.ListViewModel.class, () -> new app.viewmodel.ListViewModel(alarmRepositoryProvider.get()))
                .put(app.viewmodel.PreferenceViewModel.class, () -> new app.viewmodel.PreferenceViewModel(alarmRepositoryProvider.get()))
                .put(app.viewmodel.PrankSoundsViewModel.class, () -> new app.viewmodel.PrankSoundsViewModel(
                        new repository.MusicSourceImpl(new ContextSoundCatalog(context)), contentRepositoryProvider.get()))
                .build();
    }

    /** The view model factory the activity and the fragments use. */
    public static ViewModelProvider.Factory viewModelMap(ApplicationComponent component) {
        // The map is built once per factory; each call of viewModelMap, which the shown injectors
        // make on every inject, yields a new map and a new factory.
        Map<Class<?>, Provider<? extends ViewModel>> providers = component.providersMap();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Lookup is by exact class, so a subclass of a registered view model is not found.
                // For example, create(SplashViewModel.class) finds its entry and returns a new
                // SplashViewModel over the shared main repository; an unregistered class throws
                // IllegalArgumentException naming that class.
                Provider<? extends ViewModel> provider = providers.get(modelClass);
                if (provider == null) {
                    throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
                }
                // The unchecked cast holds because each entry's key is the class its provider
                // builds.
                return (T) provider.get();
            }
        };
    }
}
