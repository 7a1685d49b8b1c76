/*
 * Fills the injectable fields of specific fragments and dialogs, as a Dagger/Hilt fragment-level
 * component. Shared objects come from the application component (singletonCImpl), and the ad
 * manager comes from viewModelCImpl. Each target that takes an image loader gets a new
 * FragmentGlideImageLoader bound to this component's fragment. Navigation-dependent fields are
 * wrapped with DoubleCheck.lazy around navigatorProvider, so the fragment's view is not looked up
 * until first use. Several inject methods leave their target untouched.
 */
package com.britefen.welderex;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.ViewKt;

import com.britefen.ad.ui.SplashFragment;
import com.britefen.welderex.di.SplashFragmentConfigImpl;
import com.britefen.welderex.ui.list.HairCategoryListFragment;
import com.britefen.welderex.ui.main.MainFragment;
import com.britefen.welderex.ui.main.collection.CollectionFragment;
import com.britefen.welderex.ui.main.hair.HairDetailFragment;
import com.britefen.welderex.ui.main.work.WorkFragment;
import com.britefen.welderex.ui.setting.SettingFragment;
import com.britefen.welderex.ui.style.ChangeHairStyleFragment;
import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment;
import com.britefen.welderex.ui.sudoku.SudokuFragment;
import com.britefen.user.ui.buyProduct.bargin.BargainDialog;
import com.britefen.user.ui.login.DeleteAccountConfirmDialog;
import com.britefen.user.ui.login.LoginDialogFragment;

import app.welderex.imageloading.FragmentGlideImageLoader;
import app.util2.NavGuard;
import hilt.HiltInstallModule;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.Map;

import javax.inject.Provider;

public final class FragmentCImpl extends WeldeRexApplication_HiltComponents.FragmentC {

    // Supplies a NavGuard wrapping the NavController of the component's fragment.
    static public final class NavigatorProvider<T>
        implements Provider<T> {
        /**
         * Back reference. get reads fragment and savedStateHandle from it at call time, not when
         * this provider is constructed.
         */
        public final FragmentCImpl fragmentCImpl;

        public NavigatorProvider(FragmentCImpl fragmentCImpl) {
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public final T get() {
            HiltInstallModule module = fragmentCImpl.savedStateHandle;
            Fragment fragment = fragmentCImpl.fragment;

            // The module is only null-checked here and contributes nothing else to the result.
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            View _pemView = fragment.requireView();
            Intrinsics.checkNotNullExpressionValue(_pemView, "fragment.requireView()");
            // Walks up from the fragment's root view to the nearest NavController and throws
            // IllegalStateException if none is attached.
            NavController navController = ViewKt.findNavController(_pemView);
            // The cast is unchecked, so a consumer's T only works when NavGuard is assignable to
            // it; otherwise a ClassCastException surfaces where the value is used.
            return (T) new NavGuard(navController);
        }
    }

    /**
     * Same object as this, handed to child component builders.
     */
    public final FragmentCImpl self = this;
    public final Fragment fragment;
    public final HiltInstallModule savedStateHandle;
    public final ActivityRetainedComponentImpl activityCImpl;
    public final ActivityComponentImpl viewModelCImpl;
    public final ApplicationComponentImpl singletonCImpl;
    /**
     * One provider per component, shared by every Lazy field built below. It is only assigned in
     * the constructor.
     */
    public NavigatorProvider navigatorProvider;

    public FragmentCImpl(
        ApplicationComponentImpl singletonCImpl, 
        ActivityRetainedComponentImpl activityCImpl, 
        ActivityComponentImpl viewModelCImpl, 
        HiltInstallModule savedStateHandle, 
        Fragment fragment) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.fragment = fragment;
        this.savedStateHandle = savedStateHandle;
        navigatorProvider = new NavigatorProvider<>(this);
    }

    /**
     * Targets with empty inject methods receive no field values from this component.
     */
    @Override
    public final void inject() {}

    @Override
    public final void injectFeedbackFragment() {}

    @Override
    public final void injectAdjustDialog() {}

    @Override
    public final void injectPreviewSudokuDialog() {}

    @Override
    public final void injectTemplateDialog() {}

    @Override
    public final void injectPrivacyDialog() {}

    @Override
    public final void injectFeedBackWebViewFragment() {}

    public final void emptyHookO() {}

    public final void emptyHookG() {}

    public final void emptyHookK() {}

    public final void emptyHookD() {}

    public final void emptyHookX() {}

    public final void emptyHookF() {}

    public final void emptyHookR() {}

    public final void emptyHookV() {}

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the set of view model classes this scope knows with a builder for
        // view-model-scoped components. The returned factory uses both to resolve a view model by
        // its class.
        Map<Class<?>, Boolean> viewModelClassNames = viewModelCImpl.getViewModelKeys();
        ViewModelComponentBuilderImpl builder = new ViewModelComponentBuilderImpl(viewModelCImpl.appComponent, viewModelCImpl.activityRetainedComponent);

        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelClassNames, builder);
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // The child component for views inside this fragment gets all four ancestor references,
        // including this component, so it can reach fragment-level bindings.
        return new ViewWithFragmentCBuilderImpl(singletonCImpl, activityCImpl, viewModelCImpl, self);
    }

    @Override
    public final void injectDeleteAccountConfirmDialog(DeleteAccountConfirmDialog arg0) {
        // Each get goes to the singleton component's provider. Whether instances are shared
        // depends on that provider's scope.
        arg0.loginPayManager = singletonCImpl.loginPayManagerProvider.get();
        arg0.userEventRepository = singletonCImpl.reviewStateHolderProvider.get();
    }

    @Override
    public final void inject(SudokuFragment arg0) {
        // The lazy wrapper defers the ad manager lookup until the first get, then caches it, so
        // later calls return the same value.
        arg0.adManager = DoubleCheck.lazy(viewModelCImpl.adManagerProvider);
    }

    @Override
    public final void inject(HairDetailFragment arg0) {
        // Unlike SudokuFragment, this target receives the ad manager eagerly at injection time.
        arg0.adManager = viewModelCImpl.adManagerProvider.get();
        arg0.remoteConfig = singletonCImpl.remoteConfigProvider.get();
        arg0.imageLoader = getFragmentHelper();
        arg0.fileUtils = singletonCImpl.fileUtilsProvider.get();
        arg0.analyse = singletonCImpl.analyseProvider.get();
        arg0.wxApi = singletonCImpl.wxapiProvider.get();
    }

    @Override
    public final void inject(WorkFragment arg0) {
        getFragmentHelper();
        Objects.requireNonNull(arg0);
    }

    @Override
    public final void inject(SplashFragment fragment) {
        // A fresh config is built per injection. It uses this component's fragment rather than the
        // parameter, together with the application context taken from the context module.
        fragment.splashConfig = new SplashFragmentConfigImpl(
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
            this.fragment,
            singletonCImpl.userPreferenceImplProvider.get(),
            singletonCImpl.reviewPreferenceProvider.get(),
            singletonCImpl.analyseProvider.get(),
            singletonCImpl.appPreferencesRepositoryProvider.get(),
            viewModelCImpl.adManagerProvider.get()
        );
    }

    @Override
    public final void inject(CollectionFragment arg0) {
        arg0.adManager = viewModelCImpl.adManagerProvider.get();
        arg0.fileUtils = singletonCImpl.fileUtilsProvider.get();
        arg0.remoteConfig = singletonCImpl.remoteConfigProvider.get();
        arg0.imageLoader = getFragmentHelper();
    }

    @Override
    public final void injectHairCategoryListFragment(HairCategoryListFragment arg0) {
        arg0.fileUtils = singletonCImpl.fileUtilsProvider.get();
        arg0.adManager = viewModelCImpl.adManagerProvider.get();
        arg0.imageLoader = getFragmentHelper();
        arg0.remoteConfig = singletonCImpl.remoteConfigProvider.get();
    }

    @Override
    public final void injectMainFragment(MainFragment arg0) {
        // Fields backed by navigatorProvider resolve a NavGuard only on their first get. That call
        // must come after the fragment's view exists, or requireView throws.
        arg0.adManagerLazy = DoubleCheck.lazy(viewModelCImpl.adManagerProvider);
        arg0.remoteConfig = singletonCImpl.remoteConfigProvider.get();
        arg0.loginPayManagerLazy = DoubleCheck.lazy(navigatorProvider);
    }

    @Override
    public final void injectBargainDialog(BargainDialog arg0) {
    }

    @Override
    public final void injectLoginDialogFragment(LoginDialogFragment arg0) {
        arg0.viewModel = singletonCImpl.loginPayManagerProvider.get();
    }

    @Override
    public final void injectSettingFragment(SettingFragment arg0) {
        // The shared navigatorProvider backs this lazy field. Each Lazy instance caches its own
        // NavGuard, so separately injected fragments never share one.
        arg0.lazyDependency = DoubleCheck.lazy(navigatorProvider);
    }

    @Override
    public final void inject(UnlockMenuDialogFragment arg0) {
        // Built by a method on the singleton component on each injection rather than taken from a
        // provider.
        arg0.buyConfig = singletonCImpl.injectBuyConfig();
    }

    @Override
    public final void injectChangeHairStyleFragment(ChangeHairStyleFragment arg0) {
        arg0.adManager = viewModelCImpl.adManagerProvider.get();
        arg0.remoteConfig = singletonCImpl.remoteConfigProvider.get();
        arg0.imageLoader = getFragmentHelper();
        arg0.fileUtils = singletonCImpl.fileUtilsProvider.get();
        // This is the only field of this target resolved lazily, because navigation needs the
        // view, which does not exist yet during injection.
        arg0.lazyHelper = DoubleCheck.lazy(navigatorProvider);
        arg0.workRepository = singletonCImpl.workRepositoryImplProvider.get();
    }

    /**
     * Returns a new loader on every call, bound to this component's fragment. Each target
     * therefore holds its own instance.
     */
    public final FragmentGlideImageLoader getFragmentHelper() {
        return new FragmentGlideImageLoader(fragment);
    }
}
