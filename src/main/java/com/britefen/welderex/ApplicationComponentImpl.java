/*
 * Builds and caches the application-wide object graph. Each dependency sits behind a provider
 * field that wraps a numbered SwitchingProvider in DoubleCheck, so the first get() runs that
 * number's recipe and later calls return the same instance. Recipes read sibling provider fields,
 * so asking for one object pulls its dependencies through the graph on demand. Lazy wrappers hold
 * back the network and database chains until something first uses them. The constructor has to
 * assign every field before any get() runs. The application, child components and BuyConfig users
 * reach the graph through inject, retainedComponentBuilder, injectBuyConfig and the static context
 * helpers.
 */
package com.britefen.welderex;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.solveno.common.utils.FileUtils;
import com.britefen.ad.AdPlatform;
import com.britefen.welderex.analyse.Analyse;
import com.britefen.welderex.analyse.HuaweiAnalyse;
import com.britefen.welderex.analyse.HuaweiRemoteConfig;
import com.britefen.welderex.analyse.RemoteConfig;
import com.britefen.welderex.data.AppPreferencesRepository;
import com.britefen.welderex.data.HairCutCategory;
import com.britefen.welderex.data.HairCutRepository;
import com.britefen.welderex.data.MainPageRepositoryImpl;
import com.britefen.welderex.data.MainPageType;
import com.britefen.welderex.data.SudokuTemplateRepositoryImpl;
import com.britefen.welderex.data.WorkRepositoryImpl;
import com.britefen.welderex.data.haircut.HairCutDataSource;
import com.britefen.welderex.data.haircut.HairCutDataSourceImpl;
import com.britefen.welderex.data.local.AppDatabase;
import com.britefen.welderex.di.AppDatabaseModuleKt;
import com.britefen.welderex.util.ImageSegmentation;
import com.britefen.welderex.util.hms.FaceDetector;
import com.britefen.welderex.util.hms.FaceDetectorImpl;
import com.britefen.user.data.UserEventRepository;
import com.britefen.user.data.api.ActivationCodeService;
import com.britefen.user.data.api.ReviewService;
import com.britefen.user.data.api.UserActivityService;
import com.britefen.user.data.api.alipay.AlipayService;
import com.britefen.user.data.api.wechat.WechatService;
import com.britefen.user.data.model.BuyConfig;
import com.britefen.user.data.model.Currency;
import com.britefen.user.data.model.PriceCardType;
import com.britefen.user.data.model.TimeType;
import com.britefen.user.data.prefs.CouponPreferenceImpl;
import com.britefen.user.data.prefs.ReviewPreference;
import com.britefen.user.data.prefs.UnFinishedOrderPreference;
import com.britefen.user.data.prefs.UnFinishedOrderPreferenceImpl;
import com.britefen.user.data.prefs.UserPreference;
import com.britefen.user.data.prefs.UserPreferenceImpl;
import com.britefen.user.data.repository.AlipayRepository;
import com.britefen.user.data.repository.AlipayRepositoryImpl;
import com.britefen.user.data.repository.ReviewRepositoryImpl;
import com.britefen.user.data.repository.WechatRepository;
import com.britefen.user.data.repository.WechatRepositoryImpl;
import com.britefen.user.di.ApiServiceModule;
import com.britefen.user.di.ApiServiceModule_ProvideActivationCodeServiceFactory;
import com.britefen.user.di.ApiServiceModule_ProvideAlipayRepositoryFactory;
import com.britefen.user.di.ApiServiceModule_ProvideAlipayServiceFactory;
import com.britefen.user.di.ApiServiceModule_ProvideOkHttpClientFactory;
import com.britefen.user.di.ApiServiceModule_ProvideRetrofitFactory;
import com.britefen.user.di.ApiServiceModule_ProvideReviewServiceFactory;
import com.britefen.user.di.ApiServiceModule_ProvideUserActivityServiceFactory;
import com.britefen.user.di.ApiServiceModule_ProvideWechatRepositoryFactory;
import com.britefen.user.di.ApiServiceModule_ProvideWechatServiceFactory;
import com.britefen.user.di.ApplicationModule;
import com.britefen.user.di.ApplicationModule_ProvideWechatAPIFactory;
import com.britefen.user.ui.login.LoginPayManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import com.britefen.ad.AdConfigBuilder;
import com.britefen.ad.AdConstants;
import com.britefen.ad.AdSlotConfig;
import com.britefen.ad.AdSlotGroup;
import com.britefen.ad.AdSDKInitializer;
import com.britefen.ad.AdSDKInitializerImpl;
import app.welderex.imageloading.ContextGlideImageLoader;
import payment.LoginStateHolder;
import app.welderex.purchase.AnalyticsModule;
import app.welderex.purchase.ConfigModule;
import app.welderex.purchase.DatabaseModule;
import app.welderex.purchase.HairCutCategoryAdapter;
import app.welderex.purchase.MainPageTypeAdapter;
import app.welderex.purchase.NetworkModule;
import app.welderex.purchase.PriceCardTypeAdapter;
import app.welderex.purchase.RemoteBuyConfig;
import app.welderex.purchase.ReviewModule;
import app.welderex.purchase.StorageModule;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import userevent.ReviewStateHolder;
import segmentation.ImageSegmentationImpl;
import com.britefen.welderex.di.ResourceHandlerImpl;
import android.content.res.AssetManager;

import dagger.Lazy;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Holds the modules passed in at construction and one cached provider per singleton. The static
 * helpers take the component as a parameter, so they need no instance to reach the context module.
 */
public final class ApplicationComponentImpl extends SingletonCImpl {
    /**
     * Points back at this instance. SwitchingProvider and the retained-component builder receive
     * it, so every recipe and child component reads the same provider fields and cached
     * singletons.
     */
    public final ApplicationComponentImpl applicationComponentImpl;

    public final ConfigModule configModule;

    public final ApplicationContextModule applicationContextModule;

    public final ApiServiceModule apiServiceModule;

    public final ApplicationModule applicationModule;

    public final ReviewModule reviewModule;

    public final NetworkModule assetsModule;

    public final AnalyticsModule analyticsModule;

    public final DatabaseModule databaseModule;

    public final StorageModule storageModule;

    /**
     * Ad SDK initializer from recipe 0. inject resolves it at once, so it exists as soon as the
     * application has been injected.
     */
    public Provider<AdSDKInitializer> templateSourceProvider;

    /**
     * Analytics from recipe 1. The application receives it only as a Lazy.
     */
    public Provider<Analyse> analyseProvider;

    public Provider<UserPreferenceImpl> userPreferenceImplProvider;

    /**
     * OkHttp client from recipe 5. Retrofit receives it as a Lazy, so resolving Retrofit does not
     * by itself force the client to exist.
     */
    public Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Single Retrofit instance from recipe 4. Every API service recipe (3, 16, 17, 18, 24) builds
     * on it, so all services share one client setup.
     */
    public Provider<Retrofit> retrofitProvider;

    public Provider<ReviewService> reviewServiceProvider;

    public Provider<ReviewPreference> reviewPreferenceProvider;

    public Provider<ReviewRepositoryImpl> reviewRepositoryImplProvider;

    public Provider<IWXAPI> wxapiProvider;

    /**
     * Gson from recipe 10, with custom type adapters. The remote config, each BuyConfig and the
     * main page repository all receive this same cached instance.
     */
    public Provider<Gson> gsonProvider;

    public Provider<RemoteConfig> remoteConfigProvider;

    public Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

    /**
     * Yields AdConstants from recipe 12: one platform key mapped to a group of four slot
     * configurations.
     */
    public Provider<AdConstants> adRepositoryProvider;

    public Provider<LoginStateHolder> loginStateHolderProvider;

    public Provider<WechatService> wechatServiceProvider;

    public Provider<ActivationCodeService> activationCodeServiceProvider;

    public Provider<UserActivityService> userActivityServiceProvider;

    public Provider<UnFinishedOrderPreferenceImpl> unFinishedOrderPreferenceImplProvider;

    /**
     * ReviewStateHolder singleton. Recipes 15, 21 and 23 receive it typed as UserEventRepository,
     * so all of them see one shared holder.
     */
    public Provider<ReviewStateHolder> reviewStateHolderProvider;

    public Provider<WechatRepositoryImpl> wechatRepositoryImplProvider;

    /**
     * Interface view of the object cached in wechatRepositoryImplProvider. Recipe 14 returns that
     * implementation, so both fields give the same instance.
     */
    public Provider<WechatRepository> wechatRepositoryProvider;

    public Provider<AlipayService> alipayServiceProvider;

    public Provider<AlipayRepositoryImpl> alipayRepositoryImplProvider;

    /**
     * Interface view of alipayRepositoryImplProvider's cached object, returned by recipe 22.
     */
    public Provider<AlipayRepository> alipayRepositoryProvider;

    public Provider<LoginPayManager> loginPayManagerProvider;

    public Provider<FileUtils> fileUtilsProvider;

    public Provider<WorkRepositoryImpl> workRepositoryImplProvider;

    public Provider<FaceDetectorImpl> faceDetectorImplProvider;

    /**
     * Interface view of faceDetectorImplProvider. Recipe 27 returns the cached implementation
     * unchanged.
     */
    public Provider<FaceDetector> faceDetectorProvider;

    public Provider<CouponPreferenceImpl> couponPreferenceImplProvider;

    /**
     * Room database, built once on the first get. Recipe 31 reaches it through a Lazy and recipe
     * 36 resolves it directly.
     */
    public Provider<AppDatabase> appDatabaseProvider;

    public Provider<HairCutDataSourceImpl> hairCutDataSourceImplProvider;

    public Provider<HairCutRepository> hairCutRepositoryProvider;

    public Provider<ImageSegmentationImpl> imageSegmentationImplProvider;

    /**
     * Interface view of imageSegmentationImplProvider. Recipe 33 returns the cached
     * implementation.
     */
    public Provider<ImageSegmentation> imageSegmentationProvider;

    public Provider<MainPageRepositoryImpl> mainPageRepositoryImplProvider;

    public Provider<SudokuTemplateRepositoryImpl> sudokuTemplateRepositoryImplProvider;

    /**
     * Only stores the modules and creates providers. No dependency is built here, because each
     * SwitchingProvider does its work in get() and DoubleCheck.provider does not call get().
     */
    public ApplicationComponentImpl(AnalyticsModule analyticsModuleParam,
            ConfigModule configModuleParam, ApiServiceModule apiServiceModuleParam,
            DatabaseModule databaseModuleParam, ApplicationContextModule applicationContextModuleParam,
            NetworkModule assetsModuleParam, ApplicationModule applicationModuleParam,
            ReviewModule reviewModuleParam, StorageModule storageModuleParam) {

        this.applicationComponentImpl = this;
        this.configModule = configModuleParam;
        this.applicationContextModule = applicationContextModuleParam;
        this.apiServiceModule = apiServiceModuleParam;
        this.applicationModule = applicationModuleParam;
        this.reviewModule = reviewModuleParam;
        this.assetsModule = assetsModuleParam;
        this.analyticsModule = analyticsModuleParam;
        this.databaseModule = databaseModuleParam;
        this.storageModule = storageModuleParam;
        // Ids do not follow field order: okHttpClientProvider uses 5 and retrofitProvider uses 4.
        // The id alone selects the case in SwitchingProvider.get. Each field therefore has to be
        // paired with the id whose case returns its type, or the unchecked cast fails where the
        // value is used.
        templateSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        analyseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        // userPreferenceImplProvider is assigned before okHttpClientProvider, which follows
        // dependency order. The order is not required, though: recipes read sibling fields only
        // when get() runs, and that happens after the constructor has assigned them all.
        userPreferenceImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        reviewServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        reviewPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        reviewRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        wxapiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        // Gson (10) is set up before the remote config (9) that consumes it, matching the
        // dependency order.
        gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        appPreferencesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        adRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        loginStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        wechatServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        activationCodeServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        userActivityServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        unFinishedOrderPreferenceImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        reviewStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
        wechatRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        wechatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        alipayServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
        alipayRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
        alipayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
        // The login-payment manager needs both payment repositories. Their fields are assigned
        // above, and recipe 23 itself resolves the other repository, so the manager and the
        // repository share one instance.
        loginPayManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
        fileUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
        workRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
        faceDetectorImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
        faceDetectorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
        couponPreferenceImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
        appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
        hairCutDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
        hairCutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
        imageSegmentationImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
        imageSegmentationProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
        mainPageRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
        sudokuTemplateRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 36));
    }

    /**
     * Returns the application context's AssetManager. The module is only null-checked, so a null
     * assetsModule throws NullPointerException here instead of when the assets are used.
     */
    public static AssetManager assetManager(ApplicationComponentImpl applicationComponentImpl) {
        NetworkModule assetsModule = applicationComponentImpl.assetsModule;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                applicationComponentImpl.applicationContextModule);
        Objects.requireNonNull(assetsModule);
        AssetManager assets = context.getAssets();
        return assets;
    }

    /**
     * Fills the application's fields. The ad initializer, review repository and user preference
     * are resolved now. Analytics is handed over as a Lazy, so recipe 1 runs only when the
     * application first calls get on it.
     */
    @Override
    public final void inject(WeldeRexApplication application) {
        application.adSDKInitializer = templateSourceProvider.get();
        application.analyseInstance = DoubleCheck.lazy(analyseProvider);
        // Resolving the review repository builds the review preference (7) but not the network
        // stack, because recipe 2 takes the review service through a Lazy.
        application.reviewRepository = reviewRepositoryImplProvider.get();
        // Returns the cached user preference. Recipe 5 and several repositories receive this same
        // object.
        application.userPreference = userPreferenceImplProvider.get();
    }

    /**
     * Creates a new RemoteBuyConfig on every call instead of caching one, although the Gson and
     * remote config inside it are the cached singletons. Recipes 4, 5 and 8 each call this, so
     * every one of those singletons holds its own BuyConfig object.
     */
    @Override
    public final BuyConfig injectBuyConfig() {
        ReviewModule reviewModule = this.reviewModule;
        RemoteConfig remoteConfig = this.remoteConfigProvider.get();
        Gson gson = gsonProvider.get();
        // A null reviewModule throws NullPointerException here; the module is not otherwise used
        // to build the config.
        Objects.requireNonNull(reviewModule);
        return new RemoteBuyConfig(gson, remoteConfig);
    }

    /**
     * Builds a new image loader around the application context on each call; nothing is cached.
     */
    public static ContextGlideImageLoader contextGlideImageLoader(ApplicationComponentImpl applicationComponentImpl) {
        return new ContextGlideImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(
                applicationComponentImpl.applicationContextModule));
    }

    /**
     * Same result as assetManager, but without the assetsModule null check.
     */
    public static AssetManager assets(ApplicationComponentImpl applicationComponentImpl) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(
                applicationComponentImpl.applicationContextModule).getAssets();
    }

    /**
     * Creates a new ResourceHandlerImpl per call, built from the application context.
     */
    public static ResourceHandlerImpl resourceHandler(ApplicationComponentImpl applicationComponentImpl) {
        return new ResourceHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(
                applicationComponentImpl.applicationContextModule));
    }

    /**
     * No flag is contributed, so the returned set is always empty.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder. Every retained component built from it shares this
        // component's singletons through the passed reference.
        return new ActivityRetainedComponentBuilderImpl(applicationComponentImpl);
    }

    @Override
    public final IWXAPI injectWechatAPI() {
        // Returns the cached IWXAPI from recipe 8, the same object that recipes 15, 21 and 23
        // receive.
        return wxapiProvider.get();
    }

    /**
     * One class serves every binding. The id given to the constructor selects a case in get(), and
     * the DoubleCheck wrapping in the outer constructor turns each case into a singleton built on
     * first use.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponentImpl applicationComponentImpl;

        public final int id;

        public SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.id = id;
        }

        /**
         * Because every instance is wrapped in DoubleCheck, this runs once per id, on the first
         * call. Dependencies are read through the outer component's provider fields, so nested
         * get() calls either reuse cached instances or trigger their own recipes.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            switch (this.id) {
                case 0:
                    // The ad SDK initializer needs only the application context.
                    return (T) new AdSDKInitializerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(
                            applicationComponentImpl.applicationContextModule));
                case 1:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        ConfigModule configModule = component.configModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule);
                        // The config module is only null-checked; the analytics object is built
                        // from the context alone.
                        Objects.requireNonNull(configModule);
                        return (T) new HuaweiAnalyse(context);
                    }
                // Example: the first reviewRepositoryImplProvider.get() arrives here with id 2.
                // The review service is wrapped in a Lazy, so only the review preference (id 7) is
                // built now. The first get on that Lazy later runs id 3, which needs Retrofit (id
                // 4). Retrofit in turn receives the client as a Lazy, so id 5, and through it id
                // 6, is built when provideRetrofit calls get on that Lazy.
                case 2:
                    {
                        Lazy<ReviewService> reviewService = DoubleCheck.lazy(applicationComponentImpl.reviewServiceProvider);
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        ReviewPreference reviewPreference = applicationComponentImpl.reviewPreferenceProvider.get();
                        return (T) new ReviewRepositoryImpl(reviewService, context, reviewPreference);
                    }
                case 3:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        return (T) ApiServiceModule_ProvideReviewServiceFactory.provideReviewService(
                                component.apiServiceModule, component.retrofitProvider.get());
                    }
                case 4:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        // The OkHttp client goes in as a Lazy, and the BuyConfig is a new object
                        // from injectBuyConfig.
                        return (T) ApiServiceModule_ProvideRetrofitFactory.provideRetrofit(component.apiServiceModule,
                                DoubleCheck.lazy(component.okHttpClientProvider), applicationComponentImpl.injectBuyConfig());
                    }
                case 5:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        // Client setup receives the shared user preference (id 6) and its own new
                        // BuyConfig.
                        return (T) ApiServiceModule_ProvideOkHttpClientFactory.provideOkHttpClient(
                                component.apiServiceModule, component.userPreferenceImplProvider.get(),
                                applicationComponentImpl.injectBuyConfig());
                    }
                case 6:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        return (T) new UserPreferenceImpl(context);
                    }
                case 7:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        return (T) new ReviewPreference(context);
                    }
                case 8:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        // Built from the application context and a new BuyConfig, then cached, so
                        // every later caller shares this one API object.
                        return (T) ApplicationModule_ProvideWechatAPIFactory.provideWechatAPI(component.applicationModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        component.applicationContextModule),
                                applicationComponentImpl.injectBuyConfig());
                    }
                case 9:
                    {
                        // The remote config wraps the shared Gson from id 10, which is resolved
                        // first.
                        ApplicationComponentImpl component = applicationComponentImpl;
                        ConfigModule configModule = component.configModule;
                        Gson gson = component.gsonProvider.get();
                        HuaweiRemoteConfig remoteConfig = new HuaweiRemoteConfig(gson);
                        Objects.requireNonNull(configModule);
                        return (T) remoteConfig;
                    }
                case 10:
                    {
                        Objects.requireNonNull(applicationComponentImpl.assetsModule);
                        // Registers adapters for five types: Currency, TimeType, MainPageType,
                        // HairCutCategory and PriceCardType. JSON for these types goes through
                        // custom code instead of reflection, and every Gson consumer in this graph
                        // receives this configured instance.
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(Currency.class, Currency.Companion.getTypeAdapter());
                        gsonBuilder.registerTypeAdapter(TimeType.class, TimeType.Companion.getTypeAdapter());
                        gsonBuilder.registerTypeAdapter(MainPageType.class, new MainPageTypeAdapter());
                        gsonBuilder.registerTypeAdapter(HairCutCategory.class, new HairCutCategoryAdapter());
                        gsonBuilder.registerTypeAdapter(PriceCardType.class, new PriceCardTypeAdapter());
                        return (T) gsonBuilder.create();
                    }
                case 11:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        return (T) new AppPreferencesRepository(context);
                    }
                case 12:
                    {
                        Objects.requireNonNull(applicationComponentImpl.analyticsModule);
                        // The ad configuration uses a default AdConfigBuilder plus a slot map. The
                        // slot group holds four AdSlotConfig entries, each built from a code id
                        // string and a slot id string.
                        AdConfigBuilder configBuilder = new AdConfigBuilder();
                        AdPlatform platform = AdPlatform.Toutiao;
                        AdSlotConfig slotConfig1 = new AdSlotConfig("YOUR_AD_CODE_ID_1", "YOUR_AD_SLOT_ID_1");
                        AdSlotConfig slotConfig2 = new AdSlotConfig("YOUR_AD_CODE_ID_2", "YOUR_AD_SLOT_ID_2");
                        AdSlotConfig slotConfig3 = new AdSlotConfig("YOUR_AD_CODE_ID_3", "YOUR_AD_SLOT_ID_3");
                        AdSlotConfig slotConfig4 = new AdSlotConfig("YOUR_AD_CODE_ID_4", "YOUR_AD_SLOT_ID_4");
                        AdSlotGroup slotGroup = new AdSlotGroup(slotConfig1, slotConfig2, slotConfig3, slotConfig4);
                        // mapOf with one pair yields a one-entry map, so looking up any other
                        // AdPlatform finds no slot group.
                        Map<AdPlatform, AdSlotGroup> slotGroups = MapsKt.mapOf(new Pair<>(platform, slotGroup));
                        return (T) new AdConstants(configBuilder, slotGroups);
                    }
                case 13:
                    // No dependencies. Caching makes this one login state object, which recipes 15
                    // and 23 share.
                    return (T) new LoginStateHolder();
                case 14:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        // Interface binding: passes the cached implementation from id 15 through
                        // the module, so wechatRepositoryProvider and wechatRepositoryImplProvider
                        // give the same repository.
                        return (T) ApiServiceModule_ProvideWechatRepositoryFactory.provideWechatRepository(
                                component.apiServiceModule, component.wechatRepositoryImplProvider.get());
                    }
                case 15:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        // The three API services, the login state and the user event repository go
                        // in as Lazy values, so building this repository does not build Retrofit.
                        // The preferences and the IWXAPI are resolved now.
                        Lazy<WechatService> wechatService = DoubleCheck.lazy(applicationComponentImpl.wechatServiceProvider);
                        Lazy<ActivationCodeService> activationCodeService = DoubleCheck.lazy(
                                applicationComponentImpl.activationCodeServiceProvider);
                        Lazy<UserActivityService> userActivityService = DoubleCheck.lazy(
                                applicationComponentImpl.userActivityServiceProvider);
                        UserPreference userPreference = applicationComponentImpl.userPreferenceImplProvider.get();
                        UnFinishedOrderPreference unFinishedOrderPreference =
                                applicationComponentImpl.unFinishedOrderPreferenceImplProvider.get();
                        IWXAPI wxapi = applicationComponentImpl.wxapiProvider.get();
                        Lazy<LoginStateHolder> loginStateHolder = DoubleCheck.lazy(
                                applicationComponentImpl.loginStateHolderProvider);
                        // The raw Provider cast lets the ReviewStateHolder provider be wrapped as
                        // Lazy<UserEventRepository>. It relies on ReviewStateHolder being a
                        // UserEventRepository, which recipes 21 and 23 rely on as well.
                        Lazy<UserEventRepository> reviewStateHolder = DoubleCheck.lazy(
                                (Provider) applicationComponentImpl.reviewStateHolderProvider);
                        return (T) new WechatRepositoryImpl(context, wechatService, activationCodeService,
                                userActivityService, userPreference, unFinishedOrderPreference, wxapi, loginStateHolder,
                                reviewStateHolder);
                    }
                case 16:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        // Like recipes 17, 18 and 24, this builds a service from the single cached
                        // Retrofit, so all services share its client and BuyConfig.
                        return (T) ApiServiceModule_ProvideWechatServiceFactory.provideWechatService(
                                component.apiServiceModule, component.retrofitProvider.get());
                    }
                case 17:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        return (T) ApiServiceModule_ProvideActivationCodeServiceFactory.provideActivationCodeService(
                                component.apiServiceModule, component.retrofitProvider.get());
                    }
                case 18:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        return (T) ApiServiceModule_ProvideUserActivityServiceFactory.provideUserActivityService(
                                component.apiServiceModule, component.retrofitProvider.get());
                    }
                case 19:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        return (T) new UnFinishedOrderPreferenceImpl(context);
                    }
                case 20:
                    // No dependencies. Caching makes one holder that serves as the
                    // UserEventRepository everywhere in this graph.
                    return (T) new ReviewStateHolder();
                case 21:
                    {
                        // Resolving the AlipayRepository runs recipe 23, which itself resolves the
                        // WechatRepository (14). Both are therefore cached before the manager is
                        // constructed, and the manager receives the same instances.
                        AlipayRepository alipayRepository = applicationComponentImpl.alipayRepositoryProvider.get();
                        UserPreference userPreference = applicationComponentImpl.userPreferenceImplProvider.get();
                        WechatRepository wechatRepository = applicationComponentImpl.wechatRepositoryProvider.get();
                        UserEventRepository userEventRepository = applicationComponentImpl.reviewStateHolderProvider.get();
                        UnFinishedOrderPreference unFinishedOrderPreference =
                                applicationComponentImpl.unFinishedOrderPreferenceImplProvider.get();
                        IWXAPI wxapi = applicationComponentImpl.wxapiProvider.get();
                        return (T) new LoginPayManager(alipayRepository, userPreference, wechatRepository,
                                userEventRepository, unFinishedOrderPreference, wxapi);
                    }
                case 22:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        return (T) ApiServiceModule_ProvideAlipayRepositoryFactory.provideAlipayRepository(
                                component.apiServiceModule, component.alipayRepositoryImplProvider.get());
                    }
                case 23:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        // Only the service is Lazy. The WechatRepository, login state and user
                        // event repository are resolved now. Resolving id 14 here does not loop
                        // back, because recipe 15 does not ask for an AlipayRepository.
                        Lazy<AlipayService> alipayService = DoubleCheck.lazy(applicationComponentImpl.alipayServiceProvider);
                        UserPreference userPreference = applicationComponentImpl.userPreferenceImplProvider.get();
                        UserEventRepository userEventRepository = applicationComponentImpl.reviewStateHolderProvider.get();
                        WechatRepository wechatRepository = applicationComponentImpl.wechatRepositoryProvider.get();
                        UnFinishedOrderPreference unFinishedOrderPreference =
                                applicationComponentImpl.unFinishedOrderPreferenceImplProvider.get();
                        LoginStateHolder loginStateHolder = applicationComponentImpl.loginStateHolderProvider.get();
                        return (T) new AlipayRepositoryImpl(context, alipayService, userPreference, userEventRepository,
                                wechatRepository, unFinishedOrderPreference, loginStateHolder);
                    }
                case 24:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        // Alipay service built on the shared Retrofit. Recipe 23 reaches it only
                        // through a Lazy.
                        return (T) ApiServiceModule_ProvideAlipayServiceFactory.provideAlipayService(
                                component.apiServiceModule, component.retrofitProvider.get());
                    }
                case 25:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        return (T) new FileUtils(context);
                    }
                case 26:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        // Reuses the cached FileUtils from id 25 instead of creating another.
                        FileUtils fileUtils = applicationComponentImpl.fileUtilsProvider.get();
                        return (T) new WorkRepositoryImpl(context, fileUtils);
                    }
                case 27:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        NetworkModule assetsModule = component.assetsModule;
                        // Returns the cached implementation from id 28, so both face detector
                        // fields yield one object; the module is only null-checked.
                        FaceDetectorImpl faceDetectorImpl = component.faceDetectorImplProvider.get();
                        Objects.requireNonNull(assetsModule);
                        return (T) faceDetectorImpl;
                    }
                case 28:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        return (T) new FaceDetectorImpl(context);
                    }
                case 29:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        return (T) new CouponPreferenceImpl(context);
                    }
                case 30:
                    {
                        // Resolving the data source (31) here does not open the database, because
                        // that recipe takes it as a Lazy.
                        HairCutDataSource hairCutDataSource = applicationComponentImpl.hairCutDataSourceImplProvider.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        return (T) new HairCutRepository(hairCutDataSource, context);
                    }
                case 31:
                    {
                        // The database goes in as a Lazy, so Room is not built until the data
                        // source first calls get on it. The preferences are the cached singletons.
                        Lazy<AppDatabase> appDatabase = DoubleCheck.lazy(applicationComponentImpl.appDatabaseProvider);
                        ReviewPreference reviewPreference = applicationComponentImpl.reviewPreferenceProvider.get();
                        UserPreference userPreference = applicationComponentImpl.userPreferenceImplProvider.get();
                        ReviewPreference reviewPreference1 = applicationComponentImpl.reviewPreferenceProvider.get();
                        return (T) new HairCutDataSourceImpl(appDatabase, reviewPreference, userPreference,
                                reviewPreference1);
                    }
                case 32:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        DatabaseModule databaseModule = component.databaseModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule);
                        ApplicationComponentImpl.assetManager(applicationComponentImpl);
                        Gson gson = applicationComponentImpl.gsonProvider.get();
                        Objects.requireNonNull(databaseModule);
                        // Room copies hairStyle_database_new.db from the app assets when no
                        // database named hairStyle_database_new exists yet, and applies
                        // MIGRATION_1_2 when upgrading from version 1 to 2. build() does not open
                        // the file; opening happens on first access.
                        RoomDatabase database = Room.databaseBuilder(context, AppDatabase.class,
                                "hairStyle_database_new").createFromAsset("hairStyle_database_new.db")
                                .addMigrations(AppDatabaseModuleKt.MIGRATION_1_2).build();
                        return (T) database;
                    }
                case 33:
                    {
                        ApplicationComponentImpl component = applicationComponentImpl;
                        NetworkModule assetsModule = component.assetsModule;
                        // Returns the cached no-argument implementation from id 34, so both
                        // segmentation fields share one object.
                        ImageSegmentationImpl imageSegmentationImpl = component.imageSegmentationImplProvider.get();
                        Objects.requireNonNull(assetsModule);
                        return (T) imageSegmentationImpl;
                    }
                case 34:
                    return (T) new ImageSegmentationImpl();
                case 35:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(
                                applicationComponentImpl.applicationContextModule);
                        // The main page repository draws on the cached hair-cut repository (id
                        // 30), both preferences, the remote config and Gson. Building it therefore
                        // also builds the hair-cut data source, but not the database.
                        HairCutRepository hairCutRepository = applicationComponentImpl.hairCutRepositoryProvider.get();
                        ReviewPreference reviewPreference = applicationComponentImpl.reviewPreferenceProvider.get();
                        UserPreference userPreference = applicationComponentImpl.userPreferenceImplProvider.get();
                        RemoteConfig remoteConfig = applicationComponentImpl.remoteConfigProvider.get();
                        Gson gson = applicationComponentImpl.gsonProvider.get();
                        return (T) new MainPageRepositoryImpl(context, hairCutRepository, reviewPreference,
                                userPreference, remoteConfig, gson);
                    }
                case 36:
                    {
                        // Unlike recipe 31, this resolves the database directly, so the first get
                        // here builds the Room instance if nothing has built it yet.
                        AppDatabase appDatabase = applicationComponentImpl.appDatabaseProvider.get();
                        ReviewPreference reviewPreference = applicationComponentImpl.reviewPreferenceProvider.get();
                        return (T) new SudokuTemplateRepositoryImpl(appDatabase, reviewPreference);
                    }
                default:
                    {
                        int id = this.id;
                        // Reached only when a provider field was given an id with no case here.
                        // The AssertionError carries that id.
                        throw new AssertionError(id);
                    }
            }
        }
    }
}
