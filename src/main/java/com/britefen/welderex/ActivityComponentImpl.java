/*
 * An activity-scoped Dagger component that injects activities and creates builders for child
 * fragment and ViewModel components. The constructor stores the parent components and module
 * instances, then initialize wraps numbered SwitchingProvider instances in caching providers so
 * later calls reuse the first result. The inject methods copy values from application-level
 * providers and this component's providers into the target's fields, some eagerly through get()
 * and some as Lazy wrappers. SwitchingProvider.get dispatches on its id to build the AdManager,
 * the FragmentActivity cast or one of three decoded bitmaps.
 */
package com.britefen.welderex;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Map;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.SingleCheck;

import dagger.internal.DoubleCheck;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentActivity;

import com.britefen.ad.AdConstants;
import com.britefen.ad.AdManagerImpl;

import com.britefen.ad.AdManager;
import com.britefen.ad.SplashAdShowActivity;
import com.britefen.welderex.di.SplashActivityConfigImpl;
import com.britefen.welderex.analyse.Analyse;
import com.britefen.welderex.wxapi.WXEntryActivity;
import com.britefen.welderex.wxapi.WXPayEntryActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import app.welderex.purchase.BillingModule;
import app.welderex.purchase.PreferencesModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;



public final class ActivityComponentImpl extends WeldeRexApplication_HiltComponents.ActivityC {
  /**
   * Application-level component that supplies the shared providers read by the inject methods and
   * by SwitchingProvider.
   */
  public final ApplicationComponentImpl appComponent;

  /**
   * This alias of this is handed to every SwitchingProvider and to the child builders.
   */
  public final ActivityComponentImpl selfComponent = this;

  /**
   * Holds the BillingModule instance; case 0 only null-checks it before building the AdManager.
   */
  public final BillingModule viewModelModule;

  /**
   * Holds the PreferencesModule instance, which cases 2 to 4 null-check before decoding a bitmap.
   */
  public final PreferencesModule activityModule;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * The activity given to the builder; case 1 casts it to FragmentActivity.
   */
  public final Activity activity;

  /**
   * Cached through SingleCheck, it feeds case 0, so AdManagerImpl receives the activity as a
   * FragmentActivity.
   */
  public Provider<FragmentActivity> fragmentActivityProvider;

  public Provider<AdManager> adManagerProvider;

  /**
   * Each bitmap provider decodes its image once per component, so every injection within one
   * activity shares the same Bitmap object.
   */
  public Provider<Bitmap> lightImageProvider;

  public Provider<Bitmap> starsProvider;

  public Provider<Bitmap> hairstyleMaskProvider;

  public ActivityComponentImpl(ApplicationComponentImpl appComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, BillingModule viewModelModule,
      PreferencesModule activityModule, Activity activity) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.viewModelModule = viewModelModule;
    this.activity = activity;
    this.activityModule = activityModule;

    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Id 1 selects the FragmentActivity case in SwitchingProvider.get. SingleCheck caches without
    // locking, so racing first calls may each cast, but all of them yield the same activity.
    Provider provider = new SwitchingProvider<FragmentActivity>(appComponent, selfComponent, 1);
        // Wrap in a caching provider unless the provider already caches.
    this.fragmentActivityProvider = SingleCheck.provider(provider);
    // Ids 0, 2, 3 and 4 select the AdManager and the three bitmaps. DoubleCheck builds the value
    // on the first get() and returns it afterwards, so calling adManagerProvider.get() twice in
    // one activity yields the same AdManagerImpl.
    this.adManagerProvider = DoubleCheck.provider(new SwitchingProvider<AdManager>(appComponent, selfComponent, 0));
    this.lightImageProvider = DoubleCheck.provider(new SwitchingProvider<Bitmap>(appComponent, selfComponent, 2));
    this.starsProvider = DoubleCheck.provider(new SwitchingProvider<Bitmap>(appComponent, selfComponent, 3));
    this.hairstyleMaskProvider = DoubleCheck.provider(new SwitchingProvider<Bitmap>(appComponent, selfComponent, 4));
  }

  @Override
  public final void inject(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  @Override
  public final void inject(SplashAdShowActivity instance) {
    instance.adConstants = appComponent.adRepositoryProvider.get();
    // A new SplashActivityConfigImpl is constructed on every call, from application-level values
    // and the application context.
    instance.splashConfig = new SplashActivityConfigImpl(appComponent.userPreferenceImplProvider.get(),
        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
        appComponent.reviewPreferenceProvider.get(), appComponent.analyseProvider.get(),
        appComponent.appPreferencesRepositoryProvider.get());
    // Unlike the fields above, adManager comes from this activity's own cached provider.
    instance.adManager = adManagerProvider.get();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call builds a new factory from the view-model key map and a fresh ViewModel component
    // builder.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent));
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    // The builder receives all three ancestor components and passes them into the FragmentCImpl it
    // builds.
    return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, selfComponent);
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent);
  }

  @Override
  public final void injectHiltPreviewActivity() {
  }

  @Override
  public final void inject() {
  }

  @Override
  public final void injectWebViewActivity() {
  }

  @Override
  public final void injectWXEntryActivity(WXEntryActivity wXEntryActivity) {
    injectWXEntryActivity2(wXEntryActivity);
  }

  @Override
  public final void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity) {
    injectWXPayEntryActivity2(wXPayEntryActivity);
  }

  /**
   * Fields assigned through DoubleCheck.lazy resolve only on their first Lazy.get() and then stay
   * cached; analyse and featureGate are fetched immediately. analyseProvider backs three fields:
   * one eager value and two separate Lazy wrappers.
   */
  private MainActivity injectMainActivity2(MainActivity instance) {
    instance.adSDKInitializer = DoubleCheck.lazy(appComponent.templateSourceProvider);
    instance.analyseFactory = DoubleCheck.lazy(appComponent.analyseProvider);
    instance.adManager = DoubleCheck.lazy(adManagerProvider);
    instance.analyse = appComponent.analyseProvider.get();
    instance.remoteConfigLazy = DoubleCheck.lazy(appComponent.remoteConfigProvider);
    instance.featureGate = appComponent.loginStateHolderProvider.get();
    instance.appPrefs = DoubleCheck.lazy(appComponent.appPreferencesRepositoryProvider);
    instance.analyseLazy = DoubleCheck.lazy(appComponent.analyseProvider);
    instance.wxApiLazy = DoubleCheck.lazy(appComponent.wxapiProvider);
    // buyConfig comes from a method on the application component rather than from a provider.
    instance.buyConfig = appComponent.injectBuyConfig();
    return instance;
  }

  /**
   * All five fields are resolved eagerly, at the moment injection runs.
   */
  private WXEntryActivity injectWXEntryActivity2(WXEntryActivity instance) {
    instance.api = appComponent.wxapiProvider.get();
    instance.wechatRepository = appComponent.wechatRepositoryImplProvider.get();
    instance.userPreference = appComponent.userPreferenceImplProvider.get();
    instance.userEventRepository = appComponent.reviewStateHolderProvider.get();
    instance.loginPayManager = appComponent.loginPayManagerProvider.get();
    return instance;
  }

  /**
   * Matches the WXEntryActivity injection except that no userPreference field is set.
   */
  private WXPayEntryActivity injectWXPayEntryActivity2(WXPayEntryActivity instance) {
    instance.api = appComponent.wxapiProvider.get();
    instance.wechatRepository = appComponent.wechatRepositoryImplProvider.get();
    instance.userEventRepository = appComponent.reviewStateHolderProvider.get();
    instance.loginPayManager = appComponent.loginPayManagerProvider.get();
    return instance;
  }

  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // Keys are fully qualified view-model class names; the classes are loaded only when looked up.
    MapBuilder<String, Boolean> list = MapBuilder.newMapBuilder(23);
    list.put("com.britefen.welderex.ui.sudoku.adjust.AdjustViewModel", true);
    list.put("com.britefen.user.ui.buyProduct.bargin.BargainViewModel", true);
    list.put("com.britefen.user.ui.buyProduct.BuyViewModel", true);
    list.put("com.britefen.welderex.ui.style.ChangeHairStyleViewModel", true);
    list.put("com.britefen.welderex.ui.main.collection.CollectionViewModel", true);
    list.put("com.britefen.welderex.ui.setting.feedback.FeedbackViewModel", true);
    list.put("com.britefen.welderex.ui.main.hair.HairDetailViewModel", true);
    list.put("com.britefen.welderex.ui.main.hair.HairMainViewModel", true);
    list.put("com.britefen.welderex.ui.main.imageViewer.ImageViewerViewModel", true);
    list.put("com.britefen.welderex.ui.main.MainFragmentViewModel", true);
    list.put("com.britefen.welderex.MainViewModel", true);
    list.put("com.britefen.welderex.ui.PreViewModel", true);
    list.put("com.britefen.welderex.ui.sudoku.preview.PreviewSudokuViewModel", true);
    list.put("com.solveno.common.widget.dialog.PrivacyDialogViewModel", true);
    list.put("com.britefen.welderex.ui.privacy.PrivacyViewModel", true);
    list.put("com.britefen.welderex.ui.sudoku.save.SaveDialogViewModel", true);
    list.put("com.britefen.welderex.ui.setting.SettingViewModel", true);
    list.put("com.britefen.ad.ui.SplashViewModel", true);
    list.put("com.britefen.user.ui.buyProduct.SubscriptionViewModel", true);
    list.put("com.britefen.welderex.ui.sudoku.SudokuViewModel2", true);
    list.put("com.britefen.welderex.ui.sudoku.SudokuViewModel", true);
    list.put("com.britefen.welderex.ui.sudoku.template.TemplateDialogViewModel", true);
    list.put("com.britefen.welderex.ui.main.work.WorkViewModel", true);
    // The return type is keyed by Class<?> while the built map is keyed by String; LazyClassKeyMap
    // bridges the two.
    return LazyClassKeyMap.of(list.build());
  }

  /**
   * A single Provider class serves all five bindings by switching on id. initialize fixes the ids:
   * 0 is the AdManager, 1 the FragmentActivity and 2 to 4 the bitmaps.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ApplicationComponentImpl appComponent;

    public final ActivityComponentImpl activityComponent;

    public final int id;

    public SwitchingProvider(ApplicationComponentImpl appComponent, ActivityComponentImpl activityComponent,
        int id) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Any id outside 0 to 4 reaches the default branch and throws AssertionError.
      switch (id) {
        case 0: { // com.britefen.ad.AdManager
          ActivityComponentImpl component = activityComponent;
          BillingModule module = component.viewModelModule;
          // This goes through the cached provider, so the first AdManager build also triggers the
          // case 1 cast.
          FragmentActivity activity = component.fragmentActivityProvider.get();
          AdConstants adRepository = appComponent.adRepositoryProvider.get();
          Analyse analyse = appComponent.analyseProvider.get();
          // Each of these checks throws if its value is null, before AdManagerImpl is constructed.
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(activity, "activity");
          Intrinsics.checkNotNullParameter(adRepository, "adConstants");
          Intrinsics.checkNotNullParameter(analyse, "analyse");
          return (T) new AdManagerImpl(activity, adRepository);
        }

        case 1: { // androidx.fragment.app.FragmentActivity
          Activity activity = activityComponent.activity;
          try {
            // A failing cast is rethrown as IllegalStateException that names the activity, so a
            // host that is not a FragmentActivity fails on the first request.
            activity = (FragmentActivity) activity;
          } catch (ClassCastException e) {
            throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
          }
          Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
          return (T) activity;
        }

        case 2: { // android.graphics.Bitmap (light image)
          PreferencesModule module = activityComponent.activityModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
          Objects.requireNonNull(module);
          // Decodes a drawable by numeric ID from the application context's resources.
          // decodeResource returns null if the data cannot be decoded, and the next check then
          // throws instead of letting null be cached.
          Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 2131230992);
          Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(context.r\u2026, R.drawable.light_image)");
          return (T) bitmap;
        }

        case 3: { // android.graphics.Bitmap (stars)
          PreferencesModule module = activityComponent.activityModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
          Objects.requireNonNull(module);
          // Follows the same pattern as case 2 with a different resource ID; starsProvider caches
          // the result per component.
          Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 2131231085);
          Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(context.r\u2026ources, R.drawable.stars)");
          return (T) bitmap;
        }

        case 4: { // android.graphics.Bitmap (hairstyle mask)
          PreferencesModule module = activityComponent.activityModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
          Objects.requireNonNull(module);
          // Again the case 2 pattern with its own resource ID; hairstyleMaskProvider caches the
          // bitmap.
          Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 2131230901);
          Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(context.r\u2026.drawable.hairstyle_mask)");
          return (T) bitmap;
        }

        default: throw new AssertionError(id);
      }
    }
  }
}
