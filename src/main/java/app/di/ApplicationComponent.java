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

    public final Context context;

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
    public final Provider<Analytics> rewardRepositoryProvider;
    public final Provider<Prefs> themeRepositoryProvider;

    /** Builds nothing yet: each scoped provider makes its object on first get() and keeps it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ApplicationComponent(Context context) {
        this.context = context;
        adsConfigProvider = DoubleCheck.provider(EventSender::new);
        dataStoreProvider = DoubleCheck.provider(() -> new AnalyticsDataStoreImpl(context));
        soundPlayerProvider = DoubleCheck.provider(
                () -> new AnalyticsImpl(context, dataStoreProvider.get(), adsConfigProvider.get()));
        vipViewModelProvider = DoubleCheck.provider(() -> new AppPreferences(context));
        contentDataStoreProvider = DoubleCheck.provider(() -> new ContentDataStoreImpl(context));
        appFlagStoreProvider = DoubleCheck.provider(() -> new MainDataStoreImpl(context));
        mainRepositoryProvider = DoubleCheck.provider(() -> new MainRepositoryImpl(appFlagStoreProvider.get()));
        settingsDataStoreProvider = DoubleCheck.provider(
                () -> new SettingsDataStoreImpl(context, appFlagStoreProvider.get()));
        contentRepositoryProvider = DoubleCheck.provider(
                () -> new ContentItemRepositoryImpl(contentDataStoreProvider.get(), mainRepositoryProvider.get()));
        rewardViewModelProvider = DoubleCheck.provider(() -> new SettingsRepositoryImpl(
                settingsDataStoreProvider.get(), contentRepositoryProvider.get(),
                new ContextSoundCatalog(context), mainRepositoryProvider.get()));
        analyticsProvider = DoubleCheck.provider((Provider) new PairProviderFactory(new AppModule(), () -> context));
        billingProvider = DoubleCheck.provider(() -> new SoundImpl(context, contentDataStoreProvider.get()));
        notificationGeneratorProvider = DoubleCheck.provider(
                () -> new NotificationGeneratorImpl(context, settingsDataStoreProvider.get()));
        adsProvider = DoubleCheck.provider(TorchControllerFactory.InstanceHolder.INSTANCE);
        soundMapperProvider = DoubleCheck.provider(() -> new ScreenNameMapper(context));
        rewardRepositoryProvider = soundPlayerProvider;
        themeRepositoryProvider = DoubleCheck.provider(() -> new Prefs(context));
    }

    /** A dispatching injector over every registered Android class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DispatchingAndroidInjector<Object> injectorMap() {
        Map map = ImmutableMap.<Class<?>, Provider<Object>>builder()
                .put(MainActivity.class, new SettingsProvider(this))
                .put(SplashFragment.class, new SplashFragmentSubcomponentProvider(this))
                .put(ServiceDetector.class, new SaleVipProvider(this))
                .put(ServiceControlReceiver.class, new SaleRewardProvider(this))
                .build();
        return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
    }

    public DispatchingAndroidInjector<Object> fragmentInjectorMap() {
        return injectorMap();
    }

    /** Each view model class with the provider that builds it. */
    public Map<Class<?>, Provider<? extends ViewModel>> providersMap() {
        return ImmutableMap.<Class<?>, Provider<? extends ViewModel>>builder()
                .put(SplashViewModel.class, () -> new SplashViewModel(mainRepositoryProvider.get()))
                .put(SettingsViewModel2.class,
                        () -> new SettingsViewModel2(rewardViewModelProvider.get(), mainRepositoryProvider.get(),
                                dataStoreProvider.get()))
                .put(MainViewModel.class, () -> new MainViewModel(mainRepositoryProvider.get(),
                        themeRepositoryProvider.get(), soundMapperProvider.get(), soundPlayerProvider.get()))
                .put(AdsViewModel.class, () -> new AdsViewModel(mainRepositoryProvider.get(),
                        contentRepositoryProvider.get(), dataStoreProvider.get(), rewardViewModelProvider.get()))
                .put(SettingsViewModel.class, SettingsViewModel::new)
                .put(ProgressViewModel.class, ProgressViewModel::new)
                .build();
    }

    /** The view model factory the activity and the fragments use. */
    public static ViewModelProvider.Factory viewModelMap(ApplicationComponent component) {
        Map<Class<?>, Provider<? extends ViewModel>> providers = component.providersMap();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                Provider<? extends ViewModel> provider = providers.get(modelClass);
                if (provider == null) {
                    throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
                }
                return (T) provider.get();
            }
        };
    }
}
