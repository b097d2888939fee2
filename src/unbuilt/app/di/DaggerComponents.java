/*
 * Builds one object graph from an Android Context and copies its objects into the app, its
 * activity, fragments, a receiver and a detector. The builder checks that a context was set and
 * creates the component, whose initialize method wires a chain of providers once, each new
 * provider taking providers assigned before it. SoundApp receives a dispatching injector built
 * from a class-keyed map; each map entry yields a factory whose injector fills the matching
 * instance's fields. Services are cached per component through DoubleCheck, while the injector map
 * and the view-model map are built anew on every request.
 */
package app.di;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticaImpl;
import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsConfigFactory;
import app.analytics.PurchaseSource;
import app.analytics.TripleProviderFactory;
import app.analytics2.AppFlagStore;
import app.analytics2.AppPreferences;
import app.analytics2.AnalyticsDataStoreImpl;
import app.analytics2.ContentDataStoreImpl;
import app.analytics2.DataStore;
import app.analytics2.MainDataStoreImpl;
import app.analytics2.PrefsStore;
import app.analytics2.PreferenceStore;
import app.analytics2.RewardDataStore;
import app.analytics2.SettingsDataStore;
import app.analytics2.SettingsDataStoreImpl;
import app.analytics2.ThemePreferences;
import app.flash.TorchController;
import app.model.generator.ItemGenerator;
import app.model.generator.ItemListGeneratorImpl;
import app.model.generator.ItemSource;
import app.model.generator.ItemSourceImpl;
import app.repository.ContentItemRepositoryImpl;
import app.repository.ContentRepository;
import app.repository.MainRepositoryImpl;
import app.repository.PairProviderFactory;
import app.repository.SettingsRepository;
import app.repository.SettingsRepository2;
import app.repository.SettingsRepositoryFactory;
import app.repository.SettingsRepositoryImpl;
import app.sound.SoundImpl;
import app.sound.SoundPlayer;
import app.sounds.ContextSoundCatalog;
import app.sounds.SoundCatalog;
import app.tutorial.FlashlightPageFragment;
import app.tutorial.ServicePageFragment;
import app.tutorial.ThirdPageFragment;
import app.ui.SaleVipFirstFragmentBase;
import app.viewmodel.ContentRouter;
import app.viewmodel.CountViewModel;
import app.viewmodel.GameScreenViewModel;
import app.viewmodel.PrivacyPolicyViewModel;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.SplashViewModel;
import app.viewmodel.StateViewModel;
import app.viewmodel.main.MainMenuViewModel;
import app.viewmodel.main.MainViewModel;
import app.whistle.FlashlightReceiver;
import ads.BaseActivity;
import ads2.AdManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import mapping.ResultMapper;
import mapping.ResultMapperFactory;
import mapping.ScreenNameMapper;
import mapping.ScreenNameMapping;
import mapping.SwitchingProvider;
import modules.AppModule;
import modules.TorchControllerFactory;
import notification.NotificationGenerator;
import notification.NotificationGeneratorImpl;
import ru.solritia.findphonebywhistle.application.SoundApp;
import ru.solritia.findphonebywhistle.view.AdBlockInfoFragment;
import ru.solritia.findphonebywhistle.view.DialogRatingFragment;
import ru.solritia.findphonebywhistle.view.GameFragment;
import ru.solritia.findphonebywhistle.view.InfoPSMFragment;
import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment;
import ru.solritia.findphonebywhistle.view.SettingsFragment;
import ru.solritia.findphonebywhistle.view.SplashFragment;
import ru.solritia.findphonebywhistle.view.StoreFragment;
import ru.solritia.findphonebywhistle.view.ThemesFragment;
import ru.solritia.findphonebywhistle.view.activity.MainActivity;
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment;
import ru.solritia.findphonebywhistle.view.sale.SaleRewardFragment;
import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstFragment;
import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstRussianFragment;
import ru.solritia.findphonebywhistle.view.service.ServiceDetector;
import ru.solritia.findphonebywhistle.view.tutorial.TutorialMainFragment;

/**
 * Entry point for the graph: callers go through builder(), set a context, then build() to get an
 * AppComponent.
 */
public final class DaggerComponents {

    /**
     * Returns a fresh builder each time, so separate builds never share cached objects.
     */
    public static AppComponent.Builder builder() {
        return new BuilderImpl();
    }

    /**
     * Collects the single required input, the Context, before a component can exist.
     */
    public static final class BuilderImpl implements AppComponent.Builder {
        /**
         * Stays null until context() is called; build() rejects the null case.
         */
        public Context context;

        /**
         * Private so instances come only from DaggerComponents.builder().
         */
        private BuilderImpl() {
        }

        @Override
        public AppComponent.Builder context(Context context) {
            // A second call replaces the earlier context; only the last one reaches the component.
            this.context = context;
            // Returning the builder lets calls chain, as in builder().context(ctx).build().
            return this;
        }

        @Override
        public AppComponent build() {
            // Fails fast with the message "android.content.Context must be set" rather than
            // letting a null context flow into every provider that depends on it.
            if (context == null) {
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            }
            // A new AppModule is made per build, so the ad manager that initialize derives from it
            // is also per component.
            return new AppComponentImpl(new AppModule(), context);
        }
    }

    /**
     * Holds every provider and hands out injectors; one instance is the scope within which
     * DoubleCheck-wrapped services are created once and then shared.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Field initializers run in order before the constructor body, so this reference is ready
         * for the anonymous providers below to pass into each factory.
         */
        public final AppComponentImpl component = this;

        // Each provider hands out a new injector factory for its class.
        public Provider<AndroidInjector.Factory<?>> minoFenFragmentFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new MinoFenFragmentFactory(component);
            }
        };

        /**
         * Backs the MainActivity entry of injectorMap; the factory it returns builds a
         * MainActivityMembersInjector.
         */
        public Provider<AndroidInjector.Factory<?>> mainActivityFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new MainActivityFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> dialogRatingFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new DialogRatingFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> splashFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new SplashFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> saleVipFirstFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new SaleVipFirstFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> saleVipFirstRussianFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new SaleVipFirstRussianFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> adBlockInfoFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new AdBlockInfoFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> saleRewardFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new SaleRewardFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> gameFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new GameFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> settingsFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new SettingsFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> infoPSMFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new InfoPSMFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> themesFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new ThemesFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> storeFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new StoreFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> privacyPolicyFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new PrivacyPolicyFragmentFactory(component);
            }
        };

        public Provider<AndroidInjector.Factory<?>> tutorialMainFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new TutorialMainFragmentFactory(component);
            }
        };

        /**
         * Registered in injectorMap under ServicePageFragment, and its factory injects that type.
         */
        public Provider<AndroidInjector.Factory<?>> uploadFragmentMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new UploadFragmentFactory(component);
            }
        };

        /**
         * Registered in injectorMap under FlashlightPageFragment; its factory's injector targets
         * that class.
         */
        public Provider<AndroidInjector.Factory<?>> uploadActivityMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new UploadActivityFactory(component);
            }
        };

        /**
         * Registered in injectorMap under ThirdPageFragment, matching the type UploadDialogFactory
         * accepts.
         */
        public Provider<AndroidInjector.Factory<?>> uploadDialogMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new UploadDialogFactory(component);
            }
        };

        /**
         * Registered in injectorMap under FlashlightReceiver, whose injector sets only the
         * preferences field.
         */
        public Provider<AndroidInjector.Factory<?>> serviceReceiverMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new ServiceReceiverFactory(component);
            }
        };

        /**
         * Registered under ServiceDetector, the one target here that gets seven services but no
         * injector map or view-model map.
         */
        public Provider<AndroidInjector.Factory<?>> serviceDetectorMembersInjectorFactory = new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
                return new ServiceDetectorFactory(component);
            }
        };

        /**
         * All fields from here down are null until initialize runs; they are assigned only there,
         * and the order of assignment matters because later providers capture earlier ones.
         */
        public Provider<AnalyticsDataStoreImpl> analyticsDataStoreImplProvider;

        /**
         * Caching wrapper over analyticsDataStoreImplProvider; MainMenuViewModel,
         * SettingsViewModel and AnalyticaImpl all read the DataStore through it, so they share one
         * object.
         */
        public Provider<DataStore> dataStoreProvider;

        public Provider<AnalyticsConfig> analyticsConfigProvider;

        public Provider<AnalyticaImpl> analyticaImplProvider;

        /**
         * Every injector that sets an analytics or analytica field reads it from here, so all of
         * them get the same AnalyticaImpl within one component.
         */
        public Provider<PurchaseSource> purchaseSourceProvider;

        public Provider<ContentDataStoreImpl> contentDataStoreImplProvider;

        /**
         * Shared PrefsStore: ContentItemRepositoryImpl, SoundImpl and ServiceDetector all receive
         * the object cached here.
         */
        public Provider<PrefsStore> prefsStoreProvider;

        public Provider<MainDataStoreImpl> mainDataStoreImplProvider;

        public Provider<AppFlagStore> appFlagStoreProvider;

        public Provider<MainRepositoryImpl> mainRepositoryImplProvider;

        /**
         * The most widely shared repository: ContentItemRepositoryImpl, SettingsRepositoryImpl and
         * six of the nine view models take it.
         */
        public Provider<SettingsRepository> settingsRepositoryProvider;

        public Provider<ContentItemRepositoryImpl> contentItemRepositoryImplProvider;

        public Provider<ContentRepository> contentRepositoryProvider;

        public Provider<ContextSoundCatalog> contextSoundCatalogProvider;

        public Provider<SoundCatalog> soundCatalogProvider;

        public Provider<ItemSourceImpl> itemSourceImplProvider;

        public Provider<ItemSource> itemSourceProvider;

        public Provider<ItemListGeneratorImpl> itemListGeneratorImplProvider;

        public Provider<ItemGenerator> itemGeneratorProvider;

        /**
         * Set first in initialize and returns the builder's context on every get().
         */
        public Provider<Context> contextProvider;

        public Provider<RewardDataStore> rewardDataStoreProvider;

        public Provider<ThemePreferences> themePreferencesProvider;

        public Provider<ScreenNameMapper> screenNameMapperProvider;

        public Provider<ScreenNameMapping> screenNameMappingProvider;

        public Provider<SettingsDataStoreImpl> settingsDataStoreImplProvider;

        public Provider<SettingsDataStore> settingsDataStoreProvider;

        public Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

        public Provider<SettingsRepository2> settingsRepository2Provider;

        public Provider<AppPreferences> appPreferencesProvider;

        public Provider<PreferenceStore> preferenceStoreProvider;

        public Provider<SoundImpl> soundImplProvider;

        public Provider<SoundPlayer> soundPlayerProvider;

        public Provider<ResultMapper> resultMapperProvider;

        /**
         * Has no separate Impl field; it wraps an inline PairProviderFactory built from the
         * AppModule and the context.
         */
        public Provider<AdManager> adManagerProvider;

        public Provider<NotificationGeneratorImpl> notificationGeneratorImplProvider;

        public Provider<NotificationGenerator> notificationGeneratorProvider;

        /**
         * Cached TorchController handed to ServiceDetector's cameraSupport field.
         */
        public Provider<TorchController> torchControllerProvider;

        /**
         * Private so only BuilderImpl.build() creates components; by the time its body runs, the
         * field initializers above have already created the injector-factory providers.
         */
        private AppComponentImpl(AppModule appModuleParam, Context contextParam) {
            initialize(appModuleParam, contextParam);
        }

        /**
         * The raw casts let a provider of an implementation type, such as
         * Provider<AnalyticsDataStoreImpl>, be wrapped and stored as a provider of its interface,
         * such as Provider<DataStore>.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final AppModule appModuleParam, final Context contextParam) {
            // Assigned before anything else because most providers below take it as a constructor
            // argument; each constructor receives the field's current value, so a later assignment
            // would leave them holding null.
            this.contextProvider = InstanceFactory.create(contextParam);
            // SwitchingProvider backs eight providers in this method, each with a different
            // integer from 0 to 7 and one dependency.
            this.analyticsDataStoreImplProvider = new SwitchingProvider(contextProvider, 3);
            // DoubleCheck.provider builds the object on the first get() through the inner provider
            // and returns that same instance on every later call, so the data store is created
            // once per component.
            this.dataStoreProvider = DoubleCheck.provider((Provider) analyticsDataStoreImplProvider);
            // Wraps the shared AnalyticsConfigFactory instance so the config is built once per
            // component; the splash fragment's version field receives it.
            this.analyticsConfigProvider = DoubleCheck.provider(AnalyticsConfigFactory.InstanceHolder.INSTANCE);
            // Takes the cached dataStoreProvider and analyticsConfigProvider rather than their raw
            // providers, so AnalyticaImpl sees the same DataStore instance the view models get;
            // TripleProviderFactory is used three times here, with the integers 0, 1 and 2.
            this.analyticaImplProvider = new TripleProviderFactory(contextProvider, dataStoreProvider, analyticsConfigProvider, 0);
            this.purchaseSourceProvider = DoubleCheck.provider((Provider) analyticaImplProvider);
            this.contentDataStoreImplProvider = new SwitchingProvider(contextProvider, 4);
            this.prefsStoreProvider = DoubleCheck.provider((Provider) contentDataStoreImplProvider);
            this.mainDataStoreImplProvider = new SwitchingProvider(contextProvider, 5);
            this.appFlagStoreProvider = DoubleCheck.provider((Provider) mainDataStoreImplProvider);
            // Depends on appFlagStoreProvider from the line above; if the two lines were swapped,
            // this provider would capture a null field.
            this.mainRepositoryImplProvider = new SwitchingProvider(appFlagStoreProvider, 1);
            this.settingsRepositoryProvider = DoubleCheck.provider((Provider) mainRepositoryImplProvider);
            // PairProviderFactory appears five times in this method: four with an integer from 0
            // to 3 and one with the AppModule instead. This use needs both prefsStoreProvider and
            // settingsRepositoryProvider already set.
            this.contentItemRepositoryImplProvider = new PairProviderFactory(prefsStoreProvider, settingsRepositoryProvider, 0);
            this.contentRepositoryProvider = DoubleCheck.provider((Provider) contentItemRepositoryImplProvider);
            this.contextSoundCatalogProvider = new SwitchingProvider(contextProvider, 2);
            this.soundCatalogProvider = DoubleCheck.provider((Provider) contextSoundCatalogProvider);
            // Needs the cached sound catalog and content repository, which is why the lines that
            // assign them come first.
            this.itemSourceImplProvider = new TripleProviderFactory(soundCatalogProvider, contentRepositoryProvider, contextProvider, 1);
            this.itemSourceProvider = DoubleCheck.provider((Provider) itemSourceImplProvider);
            // Takes itemSourceProvider from the line before, so this must stay after it; the
            // resulting item generator feeds ContentRouter in providersMap.
            this.itemListGeneratorImplProvider = new TripleProviderFactory(contentRepositoryProvider, soundCatalogProvider, itemSourceProvider, 2);
            this.itemGeneratorProvider = DoubleCheck.provider((Provider) itemListGeneratorImplProvider);
            this.rewardDataStoreProvider = new SwitchingProvider(contextProvider, 7);
            this.themePreferencesProvider = DoubleCheck.provider((Provider) rewardDataStoreProvider);
            this.screenNameMapperProvider = new SwitchingProvider(contextProvider, 0);
            this.screenNameMappingProvider = DoubleCheck.provider((Provider) screenNameMapperProvider);
            // Reuses appFlagStoreProvider, so the settings data store and MainRepositoryImpl share
            // one AppFlagStore instance.
            this.settingsDataStoreImplProvider = new PairProviderFactory(contextProvider, appFlagStoreProvider, 1);
            this.settingsDataStoreProvider = DoubleCheck.provider((Provider) settingsDataStoreImplProvider);
            // Every one of its four arguments is already a cached provider assigned above, so the
            // settings repository it builds shares those objects with the rest of the graph.
            this.settingsRepositoryImplProvider = new SettingsRepositoryFactory(settingsDataStoreProvider, contentRepositoryProvider, soundCatalogProvider, settingsRepositoryProvider);
            this.settingsRepository2Provider = DoubleCheck.provider((Provider) settingsRepositoryImplProvider);
            this.appPreferencesProvider = new SwitchingProvider(contextProvider, 6);
            this.preferenceStoreProvider = DoubleCheck.provider((Provider) appPreferencesProvider);
            // SoundImpl receives the same cached PrefsStore used by the content repository; the
            // result is shared by MainActivity, two fragments and ServiceDetector through
            // soundPlayerProvider.
            this.soundImplProvider = new PairProviderFactory(contextProvider, prefsStoreProvider, 3);
            this.soundPlayerProvider = DoubleCheck.provider((Provider) soundImplProvider);
            this.resultMapperProvider = DoubleCheck.provider(ResultMapperFactory.InstanceHolder.INSTANCE);
            // The AppModule from build() is used only here, as the first argument of the ad
            // manager's provider, which DoubleCheck caches.
            this.adManagerProvider = DoubleCheck.provider((Provider) new PairProviderFactory(appModuleParam, contextProvider));
            // Depends on settingsDataStoreProvider, which must be assigned before this line.
            this.notificationGeneratorImplProvider = new PairProviderFactory(contextProvider, settingsDataStoreProvider, 2);
            this.notificationGeneratorProvider = DoubleCheck.provider((Provider) notificationGeneratorImplProvider);
            this.torchControllerProvider = DoubleCheck.provider(TorchControllerFactory.InstanceHolder.INSTANCE);
        }

        @Override
        public void inject(SoundApp app) {
            injectSoundApp(app);
        }

        private SoundApp injectSoundApp(SoundApp instance) {
            // After this assignment SoundApp can hand injection requests for any class in
            // injectorMap to the dispatcher.
            instance.androidInjector = injectorMap();
            return instance;
        }

        /**
         * Each call builds a new 20-entry class map and a new DispatchingAndroidInjector; the
         * services the dispatched injectors set stay shared, because they come from the cached
         * providers. Guava's builder throws at build() if any class were put twice.
         */
        public final DispatchingAndroidInjector<Object> injectorMap() {
            // The second argument is an empty string-keyed map, so every binding reaches the
            // dispatcher only through the class-keyed map.
            return DispatchingAndroidInjector_Factory.<Object>newInstance(
                ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(20)
                    .put(MinoFenFragment.class, this.minoFenFragmentFactory)
                    .put(MainActivity.class, this.mainActivityFactory)
                    .put(DialogRatingFragment.class,
                        this.dialogRatingFragmentMembersInjectorFactory)
                    .put(SplashFragment.class, this.splashFragmentMembersInjectorFactory)
                    .put(SaleVipFirstFragment.class,
                        this.saleVipFirstFragmentMembersInjectorFactory)
                    .put(SaleVipFirstRussianFragment.class,
                        this.saleVipFirstRussianFragmentMembersInjectorFactory)
                    .put(AdBlockInfoFragment.class,
                        this.adBlockInfoFragmentMembersInjectorFactory)
                    .put(SaleRewardFragment.class,
                        this.saleRewardFragmentMembersInjectorFactory)
                    .put(GameFragment.class, this.gameFragmentMembersInjectorFactory)
                    .put(SettingsFragment.class,
                        this.settingsFragmentMembersInjectorFactory)
                    .put(InfoPSMFragment.class, this.infoPSMFragmentMembersInjectorFactory)
                    .put(ThemesFragment.class, this.themesFragmentMembersInjectorFactory)
                    .put(StoreFragment.class, this.storeFragmentMembersInjectorFactory)
                    .put(PrivacyPolicyFragment.class,
                        this.privacyPolicyFragmentMembersInjectorFactory)
                    .put(TutorialMainFragment.class,
                        this.tutorialMainFragmentMembersInjectorFactory)
                    .put(ServicePageFragment.class,
                        this.uploadFragmentMembersInjectorFactory)
                    .put(FlashlightPageFragment.class,
                        this.uploadActivityMembersInjectorFactory)
                    .put(ThirdPageFragment.class, this.uploadDialogMembersInjectorFactory)
                    .put(FlashlightReceiver.class,
                        this.serviceReceiverMembersInjectorFactory)
                    .put(ServiceDetector.class,
                        this.serviceDetectorMembersInjectorFactory)
                    .build(),
                ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        // View models are created eagerly, keyed by their class.
        public ViewModelMap providersMap() {
            // Because the new expressions run on each call, every call creates nine fresh view
            // models, while their constructor arguments come from cached providers. For example,
            // two calls yield two different MainViewModel objects holding the same settings
            // repository instance.
            return new ViewModelMap(ImmutableMap.<Class<?>, Object>builderWithExpectedSize(9)
                .put(ContentRouter.class,
                    new ContentRouter(itemGeneratorProvider.get(), contentRepositoryProvider.get()))
                .put(MainViewModel.class,
                    new MainViewModel(settingsRepositoryProvider.get(),
                        themePreferencesProvider.get(),
                        screenNameMappingProvider.get(),
                        purchaseSourceProvider.get()))
                .put(MainMenuViewModel.class,
                    new MainMenuViewModel(settingsRepositoryProvider.get(),
                        contentRepositoryProvider.get(),
                        dataStoreProvider.get(),
                        settingsRepository2Provider.get()))
                .put(CountViewModel.class, new CountViewModel())
                .put(SplashViewModel.class,
                    new SplashViewModel(settingsRepositoryProvider.get()))
                .put(StateViewModel.class, new StateViewModel())
                .put(GameScreenViewModel.class,
                    new GameScreenViewModel(settingsRepositoryProvider.get()))
                .put(SettingsViewModel.class,
                    new SettingsViewModel(settingsRepository2Provider.get(),
                        settingsRepositoryProvider.get(),
                        preferenceStoreProvider.get(),
                        dataStoreProvider.get()))
                .put(PrivacyPolicyViewModel.class,
                    new PrivacyPolicyViewModel(settingsRepositoryProvider.get()))
                .build());
        }
    }

    /**
     * Fills the five fields SplashFragment needs.
     */
    public static final class SplashFragmentMembersInjector
           implements AndroidInjector<SplashFragment> {
        public final AppComponentImpl component;

        /**
         * Keeps only the component; the fragment is passed again to inject, so the constructor
         * argument is dropped.
         */
        public SplashFragmentMembersInjector(AppComponentImpl component,
            SplashFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(SplashFragment instance) {
            // Builds a fresh dispatcher for this fragment, so nested injection goes through a new
            // map whose providers belong to the same component.
            instance.androidInjector = this.component.injectorMap();
            // The same cached AnalyticaImpl every other target receives.
            instance.analytics = this.component.purchaseSourceProvider.get();
            // A new view-model map per injection, so this fragment gets view models not shared
            // with other screens.
            instance.viewModelFactory = this.component.providersMap();
            // The field named version receives the cached AnalyticsConfig.
            instance.version = this.component.analyticsConfigProvider.get();
            // The cached ad manager from AppModule, the same one MainActivity receives.
            instance.adManager = this.component.adManagerProvider.get();
        }
    }

    /**
     * Creates SplashFragment injectors for the dispatcher.
     */
    public static final class SplashFragmentFactory
           implements AndroidInjector.Factory<SplashFragment> {
        public final AppComponentImpl component;

        /**
         * Private so only AppComponentImpl's splash provider constructs it.
         */
        private SplashFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<SplashFragment> create(SplashFragment arg0) {
            // A null fragment throws NullPointerException here, before any injector exists.
            Objects.requireNonNull(arg0);
            return new SplashFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * The lightest fragment target: it gets only an injector map and analytics, with no view-model
     * map.
     */
    public static final class DialogRatingFragmentMembersInjector
           implements AndroidInjector<DialogRatingFragment> {
        public final AppComponentImpl component;

        /**
         * The rating fragment passed here is not kept; inject receives it directly.
         */
        public DialogRatingFragmentMembersInjector(AppComponentImpl component,
            DialogRatingFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(DialogRatingFragment instance) {
            // Rebuilds the full dispatcher even though this fragment receives nothing else beyond
            // analytics.
            instance.androidInjector = this.component.injectorMap();
            instance.analytics = this.component.purchaseSourceProvider.get();
        }
    }

    /**
     * Registered for DialogRatingFragment in injectorMap.
     */
    public static final class DialogRatingFragmentFactory
           implements AndroidInjector.Factory<DialogRatingFragment> {
        public final AppComponentImpl component;

        private DialogRatingFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<DialogRatingFragment> create(DialogRatingFragment arg0) {
            // Rejects a null dialog with NullPointerException before building its injector.
            Objects.requireNonNull(arg0);
            return new DialogRatingFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Injects the main activity with nine objects, the most of any target here.
     */
    public static final class MainActivityMembersInjector
           implements AndroidInjector<MainActivity> {
        public final AppComponentImpl component;

        /**
         * Ignores the activity argument and stores only the component.
         */
        public MainActivityMembersInjector(AppComponentImpl component,
            MainActivity arg0) {
            this.component = component;
        }

        @Override
        public void inject(MainActivity instance) {
            // Writing through the BaseActivity type sets the fields as seen from that class, which
            // requires MainActivity to be assignable to BaseActivity.
            BaseActivity activity = instance;
            activity.androidInjector = this.component.injectorMap();
            // The field adsDataSource receives the cached ad manager.
            activity.adsDataSource = this.component.adManagerProvider.get();
            activity.servicePreferences = this.component.preferenceStoreProvider.get();
            activity.analytica = this.component.purchaseSourceProvider.get();
            // The field positionListMapping receives the cached ResultMapper, and the next line
            // sets positionCache from the screen-name mapping.
            activity.positionListMapping = this.component.resultMapperProvider.get();
            activity.positionCache = this.component.screenNameMappingProvider.get();
            activity.themePreferences = this.component.themePreferencesProvider.get();
            // The field dataSource receives the cached sound player, the same SoundImpl the
            // settings fragment uses.
            activity.dataSource = this.component.soundPlayerProvider.get();
            // The activity gets its own fresh set of view models.
            activity.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Registered for MainActivity; one instance is created per get() of mainActivityFactory.
     */
    public static final class MainActivityFactory
           implements AndroidInjector.Factory<MainActivity> {
        public final AppComponentImpl component;

        private MainActivityFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity arg0) {
            // A null activity fails here before any injector is built.
            Objects.requireNonNull(arg0);
            return new MainActivityMembersInjector(component, arg0);
        }
    }

    /**
     * Fills six fields on MinoFenFragment, including sound and both mapping objects.
     */
    public static final class MinoFenFragmentMembersInjector
           implements AndroidInjector<MinoFenFragment> {
        public final AppComponentImpl component;

        /**
         * The constructor keeps only the component; the fragment comes again through inject.
         */
        public MinoFenFragmentMembersInjector(AppComponentImpl component,
            MinoFenFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(MinoFenFragment instance) {
            instance.androidInjector = this.component.injectorMap();
            instance.analytics = this.component.purchaseSourceProvider.get();
            instance.viewModelFactory = this.component.providersMap();
            // The cached sound player, shared with MainActivity, SettingsFragment and
            // ServiceDetector.
            instance.sound = this.component.soundPlayerProvider.get();
            // The same ResultMapper instance MainActivity gets as positionListMapping.
            instance.resultMapper = this.component.resultMapperProvider.get();
            // The same ScreenNameMapping instance MainViewModel receives.
            instance.screenNameMapping = this.component.screenNameMappingProvider.get();
        }
    }

    /**
     * Registered first in injectorMap under MinoFenFragment.
     */
    public static final class MinoFenFragmentFactory
           implements AndroidInjector.Factory<MinoFenFragment> {
        public final AppComponentImpl component;

        private MinoFenFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<MinoFenFragment> create(MinoFenFragment arg0) {
            // Null input throws NullPointerException rather than yielding an injector.
            Objects.requireNonNull(arg0);
            return new MinoFenFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Fills the three fields that SaleVipFirstFragmentBase exposes: injector map, analytics and
     * view-model map.
     */
    public static final class SaleVipFirstFragmentMembersInjector
           implements AndroidInjector<SaleVipFirstFragment> {
        public final AppComponentImpl component;

        /**
         * The fragment argument is checked by the factory but not stored.
         */
        public SaleVipFirstFragmentMembersInjector(AppComponentImpl component,
            SaleVipFirstFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(SaleVipFirstFragment instance) {
            // Assigning through the base type means these fields are the ones visible from
            // SaleVipFirstFragmentBase; the same pattern repeats for the other fragments that pass
            // through that type.
            SaleVipFirstFragmentBase fragment = instance;
            fragment.androidInjector = this.component.injectorMap();
            fragment.analytics = this.component.purchaseSourceProvider.get();
            fragment.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Registered for SaleVipFirstFragment in injectorMap.
     */
    public static final class SaleVipFirstFragmentFactory
           implements AndroidInjector.Factory<SaleVipFirstFragment> {
        public final AppComponentImpl component;

        private SaleVipFirstFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<SaleVipFirstFragment> create(SaleVipFirstFragment arg0) {
            // A null fragment stops here with NullPointerException.
            Objects.requireNonNull(arg0);
            return new SaleVipFirstFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Sets the same three base-class fields as the SaleVipFirstFragment injector.
     */
    public static final class SaleVipFirstRussianFragmentMembersInjector
           implements AndroidInjector<SaleVipFirstRussianFragment> {
        public final AppComponentImpl component;

        /**
         * Keeps only the shared component reference.
         */
        public SaleVipFirstRussianFragmentMembersInjector(AppComponentImpl component,
            SaleVipFirstRussianFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(SaleVipFirstRussianFragment instance) {
            // Compiles only while SaleVipFirstRussianFragment is assignable to
            // SaleVipFirstFragmentBase.
            SaleVipFirstFragmentBase fragment = instance;
            fragment.androidInjector = this.component.injectorMap();
            fragment.analytics = this.component.purchaseSourceProvider.get();
            fragment.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Registered for SaleVipFirstRussianFragment, a separate map key from SaleVipFirstFragment
     * even though both injectors set the same fields.
     */
    public static final class SaleVipFirstRussianFragmentFactory
           implements AndroidInjector.Factory<SaleVipFirstRussianFragment> {
        public final AppComponentImpl component;

        private SaleVipFirstRussianFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<SaleVipFirstRussianFragment> create(
                SaleVipFirstRussianFragment arg0) {
            // Null input is rejected before an injector is created.
            Objects.requireNonNull(arg0);
            return new SaleVipFirstRussianFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Another target injected through SaleVipFirstFragmentBase, with the same three fields.
     */
    public static final class AdBlockInfoFragmentMembersInjector
           implements AndroidInjector<AdBlockInfoFragment> {
        public final AppComponentImpl component;

        /**
         * The info fragment argument is not retained.
         */
        public AdBlockInfoFragmentMembersInjector(AppComponentImpl component,
            AdBlockInfoFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(AdBlockInfoFragment instance) {
            // Relies on AdBlockInfoFragment being assignable to SaleVipFirstFragmentBase.
            SaleVipFirstFragmentBase fragment = instance;
            fragment.androidInjector = this.component.injectorMap();
            fragment.analytics = this.component.purchaseSourceProvider.get();
            fragment.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Registered for AdBlockInfoFragment in injectorMap.
     */
    public static final class AdBlockInfoFragmentFactory
           implements AndroidInjector.Factory<AdBlockInfoFragment> {
        public final AppComponentImpl component;

        private AdBlockInfoFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<AdBlockInfoFragment> create(AdBlockInfoFragment arg0) {
            // A null fragment throws NullPointerException at this check.
            Objects.requireNonNull(arg0);
            return new AdBlockInfoFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Sets the same three fields as the base-class targets, but directly on SaleRewardFragment
     * without casting to the base type.
     */
    public static final class SaleRewardFragmentMembersInjector
           implements AndroidInjector<SaleRewardFragment> {
        public final AppComponentImpl component;

        /**
         * Only the component is kept; the reward fragment arrives through inject.
         */
        public SaleRewardFragmentMembersInjector(AppComponentImpl component,
            SaleRewardFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(SaleRewardFragment instance) {
            instance.androidInjector = this.component.injectorMap();
            instance.analytics = this.component.purchaseSourceProvider.get();
            // A fresh view-model map, separate from any other screen's.
            instance.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Registered for SaleRewardFragment.
     */
    public static final class SaleRewardFragmentFactory
           implements AndroidInjector.Factory<SaleRewardFragment> {
        public final AppComponentImpl component;

        private SaleRewardFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<SaleRewardFragment> create(SaleRewardFragment arg0) {
            // Null input fails here.
            Objects.requireNonNull(arg0);
            return new SaleRewardFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Gives GameFragment the three common fields plus theme preferences.
     */
    public static final class GameFragmentMembersInjector
           implements AndroidInjector<GameFragment> {
        public final AppComponentImpl component;

        /**
         * The game fragment argument is dropped after the factory's null check.
         */
        public GameFragmentMembersInjector(AppComponentImpl component, GameFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(GameFragment instance) {
            instance.androidInjector = this.component.injectorMap();
            instance.analytics = this.component.purchaseSourceProvider.get();
            instance.viewModelFactory = this.component.providersMap();
            // The cached RewardDataStore behind themePreferencesProvider, shared with
            // MainActivity, ThemesFragment and MainViewModel.
            instance.themePreferences = this.component.themePreferencesProvider.get();
        }
    }

    /**
     * Registered for GameFragment in injectorMap.
     */
    public static final class GameFragmentFactory
           implements AndroidInjector.Factory<GameFragment> {
        public final AppComponentImpl component;

        private GameFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<GameFragment> create(GameFragment arg0) {
            // Stops a null fragment before any injector exists.
            Objects.requireNonNull(arg0);
            return new GameFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Gives SettingsFragment the three common fields plus the sound player.
     */
    public static final class SettingsFragmentMembersInjector
           implements AndroidInjector<SettingsFragment> {
        public final AppComponentImpl component;

        /**
         * Keeps the component only.
         */
        public SettingsFragmentMembersInjector(AppComponentImpl component,
            SettingsFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(SettingsFragment instance) {
            instance.androidInjector = this.component.injectorMap();
            instance.analytics = this.component.purchaseSourceProvider.get();
            instance.viewModelFactory = this.component.providersMap();
            // The same SoundImpl instance MainActivity receives as dataSource.
            instance.sound = this.component.soundPlayerProvider.get();
        }
    }

    /**
     * Registered for SettingsFragment.
     */
    public static final class SettingsFragmentFactory
           implements AndroidInjector.Factory<SettingsFragment> {
        public final AppComponentImpl component;

        private SettingsFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<SettingsFragment> create(SettingsFragment arg0) {
            // A null settings fragment throws NullPointerException here.
            Objects.requireNonNull(arg0);
            return new SettingsFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Injects InfoPSMFragment through the shared base type with three fields.
     */
    public static final class InfoPSMFragmentMembersInjector
           implements AndroidInjector<InfoPSMFragment> {
        public final AppComponentImpl component;

        /**
         * The fragment is not stored; inject gets it again.
         */
        public InfoPSMFragmentMembersInjector(AppComponentImpl component,
            InfoPSMFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(InfoPSMFragment instance) {
            // Requires InfoPSMFragment to be assignable to SaleVipFirstFragmentBase.
            SaleVipFirstFragmentBase fragment = instance;
            fragment.androidInjector = this.component.injectorMap();
            fragment.analytics = this.component.purchaseSourceProvider.get();
            fragment.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Registered for InfoPSMFragment in injectorMap.
     */
    public static final class InfoPSMFragmentFactory
           implements AndroidInjector.Factory<InfoPSMFragment> {
        public final AppComponentImpl component;

        private InfoPSMFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<InfoPSMFragment> create(InfoPSMFragment arg0) {
            // Null input is rejected here.
            Objects.requireNonNull(arg0);
            return new InfoPSMFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Gives ThemesFragment the three common fields plus theme preferences, like GameFragment.
     */
    public static final class ThemesFragmentMembersInjector
           implements AndroidInjector<ThemesFragment> {
        public final AppComponentImpl component;

        /**
         * Only the component reference survives construction.
         */
        public ThemesFragmentMembersInjector(AppComponentImpl component,
            ThemesFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(ThemesFragment instance) {
            instance.androidInjector = this.component.injectorMap();
            instance.analytics = this.component.purchaseSourceProvider.get();
            instance.viewModelFactory = this.component.providersMap();
            // Shares the cached theme preferences object with GameFragment and MainActivity.
            instance.themePreferences = this.component.themePreferencesProvider.get();
        }
    }

    /**
     * Registered for ThemesFragment.
     */
    public static final class ThemesFragmentFactory
           implements AndroidInjector.Factory<ThemesFragment> {
        public final AppComponentImpl component;

        private ThemesFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<ThemesFragment> create(ThemesFragment arg0) {
            // A null fragment throws before its injector is built.
            Objects.requireNonNull(arg0);
            return new ThemesFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Injects StoreFragment through the base type with the three common fields.
     */
    public static final class StoreFragmentMembersInjector
           implements AndroidInjector<StoreFragment> {
        public final AppComponentImpl component;

        /**
         * The store fragment argument is discarded.
         */
        public StoreFragmentMembersInjector(AppComponentImpl component,
            StoreFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(StoreFragment instance) {
            // Requires StoreFragment to be assignable to SaleVipFirstFragmentBase.
            SaleVipFirstFragmentBase fragment = instance;
            fragment.androidInjector = this.component.injectorMap();
            fragment.analytics = this.component.purchaseSourceProvider.get();
            fragment.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Registered for StoreFragment.
     */
    public static final class StoreFragmentFactory
           implements AndroidInjector.Factory<StoreFragment> {
        public final AppComponentImpl component;

        private StoreFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<StoreFragment> create(StoreFragment arg0) {
            // Null input fails with NullPointerException.
            Objects.requireNonNull(arg0);
            return new StoreFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Injects PrivacyPolicyFragment through the base type; its map includes the
     * PrivacyPolicyViewModel built in providersMap.
     */
    public static final class PrivacyPolicyFragmentMembersInjector
           implements AndroidInjector<PrivacyPolicyFragment> {
        public final AppComponentImpl component;

        /**
         * Keeps only the component.
         */
        public PrivacyPolicyFragmentMembersInjector(AppComponentImpl component,
            PrivacyPolicyFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(PrivacyPolicyFragment instance) {
            // Requires PrivacyPolicyFragment to be assignable to SaleVipFirstFragmentBase.
            SaleVipFirstFragmentBase fragment = instance;
            fragment.androidInjector = this.component.injectorMap();
            fragment.analytics = this.component.purchaseSourceProvider.get();
            fragment.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Registered for PrivacyPolicyFragment.
     */
    public static final class PrivacyPolicyFragmentFactory
           implements AndroidInjector.Factory<PrivacyPolicyFragment> {
        public final AppComponentImpl component;

        private PrivacyPolicyFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<PrivacyPolicyFragment> create(PrivacyPolicyFragment arg0) {
            // A null fragment stops here.
            Objects.requireNonNull(arg0);
            return new PrivacyPolicyFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Injects TutorialMainFragment through the base type with the same three fields.
     */
    public static final class TutorialMainFragmentMembersInjector
           implements AndroidInjector<TutorialMainFragment> {
        public final AppComponentImpl component;

        /**
         * The tutorial fragment argument is not kept.
         */
        public TutorialMainFragmentMembersInjector(AppComponentImpl component,
            TutorialMainFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(TutorialMainFragment instance) {
            // Requires TutorialMainFragment to be assignable to SaleVipFirstFragmentBase.
            SaleVipFirstFragmentBase fragment = instance;
            fragment.androidInjector = this.component.injectorMap();
            fragment.analytics = this.component.purchaseSourceProvider.get();
            fragment.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Registered for TutorialMainFragment.
     */
    public static final class TutorialMainFragmentFactory
           implements AndroidInjector.Factory<TutorialMainFragment> {
        public final AppComponentImpl component;

        private TutorialMainFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<TutorialMainFragment> create(TutorialMainFragment arg0) {
            // Null input throws before an injector is made.
            Objects.requireNonNull(arg0);
            return new TutorialMainFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Targets ServicePageFragment and sets the three base-class fields on it.
     */
    public static final class UploadFragmentMembersInjector
           implements AndroidInjector<ServicePageFragment> {
        public final AppComponentImpl component;

        /**
         * Stores the component only; the page arrives through inject.
         */
        public UploadFragmentMembersInjector(AppComponentImpl component,
            ServicePageFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(ServicePageFragment instance) {
            // Requires ServicePageFragment to be assignable to SaleVipFirstFragmentBase.
            SaleVipFirstFragmentBase fragment = instance;
            fragment.androidInjector = this.component.injectorMap();
            fragment.analytics = this.component.purchaseSourceProvider.get();
            fragment.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Accepts ServicePageFragment; injectorMap reaches it through
     * uploadFragmentMembersInjectorFactory.
     */
    public static final class UploadFragmentFactory
           implements AndroidInjector.Factory<ServicePageFragment> {
        public final AppComponentImpl component;

        private UploadFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<ServicePageFragment> create(ServicePageFragment arg0) {
            // A null page throws NullPointerException here.
            Objects.requireNonNull(arg0);
            return new UploadFragmentMembersInjector(component, arg0);
        }
    }

    /**
     * Targets FlashlightPageFragment with the three base-class fields.
     */
    public static final class UploadActivityMembersInjector
           implements AndroidInjector<FlashlightPageFragment> {
        public final AppComponentImpl component;

        /**
         * Keeps the component and drops the page argument.
         */
        public UploadActivityMembersInjector(AppComponentImpl component,
            FlashlightPageFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(FlashlightPageFragment instance) {
            // Requires FlashlightPageFragment to be assignable to SaleVipFirstFragmentBase.
            SaleVipFirstFragmentBase fragment = instance;
            fragment.androidInjector = this.component.injectorMap();
            fragment.analytics = this.component.purchaseSourceProvider.get();
            fragment.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Accepts FlashlightPageFragment and is reached through uploadActivityMembersInjectorFactory.
     */
    public static final class UploadActivityFactory
           implements AndroidInjector.Factory<FlashlightPageFragment> {
        public final AppComponentImpl component;

        private UploadActivityFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<FlashlightPageFragment> create(FlashlightPageFragment arg0) {
            // Null input is rejected before building the injector.
            Objects.requireNonNull(arg0);
            return new UploadActivityMembersInjector(component, arg0);
        }
    }

    /**
     * Targets ThirdPageFragment with the three base-class fields.
     */
    public static final class UploadDialogMembersInjector
           implements AndroidInjector<ThirdPageFragment> {
        public final AppComponentImpl component;

        /**
         * Keeps only the component reference.
         */
        public UploadDialogMembersInjector(AppComponentImpl component,
            ThirdPageFragment arg0) {
            this.component = component;
        }

        @Override
        public void inject(ThirdPageFragment instance) {
            // Requires ThirdPageFragment to be assignable to SaleVipFirstFragmentBase.
            SaleVipFirstFragmentBase fragment = instance;
            fragment.androidInjector = this.component.injectorMap();
            fragment.analytics = this.component.purchaseSourceProvider.get();
            fragment.viewModelFactory = this.component.providersMap();
        }
    }

    /**
     * Accepts ThirdPageFragment and is reached through uploadDialogMembersInjectorFactory.
     */
    public static final class UploadDialogFactory
           implements AndroidInjector.Factory<ThirdPageFragment> {
        public final AppComponentImpl component;

        private UploadDialogFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<ThirdPageFragment> create(ThirdPageFragment arg0) {
            // A null page fails at this check.
            Objects.requireNonNull(arg0);
            return new UploadDialogMembersInjector(component, arg0);
        }
    }

    /**
     * Injects FlashlightReceiver with a single field and no injector map, analytics or view
     * models.
     */
    public static final class ServiceReceiverMembersInjector
           implements AndroidInjector<FlashlightReceiver> {
        public final AppComponentImpl component;

        /**
         * The receiver argument is not stored.
         */
        public ServiceReceiverMembersInjector(AppComponentImpl component,
            FlashlightReceiver arg0) {
            this.component = component;
        }

        @Override
        public void inject(FlashlightReceiver instance) {
            // The same cached PreferenceStore that MainActivity and ServiceDetector receive as
            // servicePreferences.
            instance.preferences = this.component.preferenceStoreProvider.get();
        }
    }

    /**
     * Registered for FlashlightReceiver in injectorMap.
     */
    public static final class ServiceReceiverFactory
           implements AndroidInjector.Factory<FlashlightReceiver> {
        public final AppComponentImpl component;

        private ServiceReceiverFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<FlashlightReceiver> create(FlashlightReceiver arg0) {
            // A null receiver throws NullPointerException here.
            Objects.requireNonNull(arg0);
            return new ServiceReceiverMembersInjector(component, arg0);
        }
    }

    /**
     * Gives ServiceDetector seven cached services and no injector map or view-model map.
     */
    public static final class ServiceDetectorMembersInjector
           implements AndroidInjector<ServiceDetector> {
        public final AppComponentImpl component;

        /**
         * Keeps the component; the detector instance comes through inject.
         */
        public ServiceDetectorMembersInjector(AppComponentImpl component,
            ServiceDetector arg0) {
            this.component = component;
        }

        @Override
        public void inject(ServiceDetector instance) {
            // Shares the sound player with the activity and the fragments that play sound.
            instance.sound = this.component.soundPlayerProvider.get();
            // The notification generator built from the context and the cached settings data
            // store.
            instance.notificationGenerator = this.component.notificationGeneratorProvider.get();
            // The field cameraSupport receives the cached TorchController.
            instance.cameraSupport = this.component.torchControllerProvider.get();
            // The field settingsRepository receives the SettingsRepository2 instance, the same one
            // MainMenuViewModel and SettingsViewModel get.
            instance.settingsRepository = this.component.settingsRepository2Provider.get();
            instance.servicePreferences = this.component.preferenceStoreProvider.get();
            // The field contentDataStore receives the cached PrefsStore, the same object SoundImpl
            // and ContentItemRepositoryImpl received in initialize.
            instance.contentDataStore = this.component.prefsStoreProvider.get();
            instance.analytica = this.component.purchaseSourceProvider.get();
        }
    }

    /**
     * Registered last in injectorMap under ServiceDetector.
     */
    public static final class ServiceDetectorFactory
           implements AndroidInjector.Factory<ServiceDetector> {
        public final AppComponentImpl component;

        private ServiceDetectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector<ServiceDetector> create(ServiceDetector arg0) {
            // A null detector throws NullPointerException before its injector is created.
            Objects.requireNonNull(arg0);
            return new ServiceDetectorMembersInjector(component, arg0);
        }
    }
}
