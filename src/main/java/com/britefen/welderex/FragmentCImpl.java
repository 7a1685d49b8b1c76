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
import com.britefen.user.ui.login.DeleteAccountConfirmDialog;
import com.britefen.user.ui.login.LoginDialogFragment;

import app.welderex.imageloading.FragmentGlideImageLoader;
import app.util2.NavGuard;
import hilt.HiltInstallModule;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DoubleCheck;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * Per-fragment component: it holds one fragment and its parent components, and its inject methods
 * fill fields from the singleton and activity scopes.
 */
public final class FragmentCImpl extends WeldeRexApplication_HiltComponents.FragmentC {

    // Supplies a NavGuard wrapping the NavController of the component's fragment.
    static public final class NavigatorProvider<T>
        implements Provider<T> {
        public final FragmentCImpl fragmentCImpl;

        public NavigatorProvider(FragmentCImpl fragmentCImpl) {
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public final T get() {
            HiltInstallModule module = fragmentCImpl.savedStateHandle;
            Fragment fragment = fragmentCImpl.fragment;

            // Fails with NullPointerException when the component was built without a module, even
            // though the module is not otherwise used.
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // Throws IllegalStateException if the fragment has no view yet, so this provider must
            // only be resolved after onCreateView; injection sites therefore wrap it in
            // DoubleCheck.lazy.
            View _pemView = fragment.requireView();
            Intrinsics.checkNotNullExpressionValue(_pemView, "fragment.requireView()");
            NavController navController = ViewKt.findNavController(_pemView);
            // A new NavGuard per call; a DoubleCheck.lazy wrapper keeps the first one, so each
            // lazy field holds one NavGuard while separate fields get separate ones.
            return (T) new NavGuard(navController);
        }
    }

    public final FragmentCImpl self = this;
    public final Fragment fragment;
    public final HiltInstallModule savedStateHandle;
    public final ActivityRetainedComponentImpl activityCImpl;
    public final ActivityComponentImpl viewModelCImpl;
    public final ApplicationComponentImpl singletonCImpl;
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
        // The provider keeps only a back-reference and reads fragment and module at get() time, so
        // creating it here, before any view exists, does not touch the view.
        navigatorProvider = new NavigatorProvider<>(this);
    }

    @Override
    public final void emptyHookA() {}

    @Override
    public final void emptyHookL() {}

    @Override
    public final void emptyHookH() {}

    @Override
    public final void emptyHookT() {}

    @Override
    public final void emptyHookC() {}

    @Override
    public final void emptyHookO() {}

    @Override
    public final void emptyHookG() {}

    @Override
    public final void emptyHookK() {}

    @Override
    public final void emptyHookD() {}

    @Override
    public final void emptyHookX() {}

    @Override
    public final void emptyHookF() {}

    @Override
    public final void emptyHookR() {}

    @Override
    public final void emptyHookV() {}

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Set<String> viewModelClassNames = viewModelCImpl.getViewModelClassNames();
        // A new builder per call, so each factory creates view-model components from the same app
        // and retained-activity parents.
        ViewModelComponentBuilderImpl builder = new ViewModelComponentBuilderImpl(viewModelCImpl.appComponent, viewModelCImpl.activityRetainedComponent);

        return new DefaultViewModelFactories.InternalFactoryFactory(viewModelClassNames, builder);
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Passing self makes view components built from this builder children of this fragment
        // component.
        return new ViewWithFragmentCBuilderImpl(singletonCImpl, activityCImpl, viewModelCImpl, self);
    }

    @Override
    public final void injectDeleteAccountConfirmDialog(DeleteAccountConfirmDialog arg0) {
        arg0.loginPayManager = singletonCImpl.loginPayManager.get();
        arg0.userEventRepository = singletonCImpl.userEventRepository.get();
    }

    @Override
    public final void injectSudokuFragment(SudokuFragment arg0) {
        // Lazy, so the ad manager is fetched from its provider on first get() and cached for this
        // fragment only.
        arg0.adManager = DoubleCheck.lazy(viewModelCImpl.adManagerProvider);
    }

    @Override
    public final void injectHairDetailFragment(HairDetailFragment arg0) {
        arg0.adManager = viewModelCImpl.adManagerProvider.get();
        arg0.remoteConfig = singletonCImpl.remoteConfig.get();
        arg0.imageLoader = getFragmentHelper();
        arg0.fileUtils = singletonCImpl.fileUtils.get();
        arg0.analyse = singletonCImpl.analyse.get();
        arg0.wxApi = singletonCImpl.wxApi.get();
    }

    @Override
    public final void injectWorkFragment(WorkFragment arg0) {
        getFragmentHelper();
        Objects.requireNonNull(arg0);
    }

    @Override
    public final void injectSplashFragment(SplashFragment fragment) {
        // Builds a fresh config on each injection, tied to this component's fragment rather than
        // the argument.
        fragment.splashConfig = new SplashFragmentConfigImpl(
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.context),
            this.fragment,
            singletonCImpl.userPreference.get(),
            singletonCImpl.reviewPreference.get(),
            singletonCImpl.analyse.get(),
            singletonCImpl.appPreferencesFlow.get(),
            viewModelCImpl.adManagerProvider.get()
        );
    }

    @Override
    public final void injectCollectionFragment(CollectionFragment arg0) {
        arg0.adManager = viewModelCImpl.adManagerProvider.get();
        arg0.fileUtils = singletonCImpl.fileUtils.get();
        arg0.remoteConfig = singletonCImpl.remoteConfig.get();
        arg0.imageLoader = getFragmentHelper();
    }

    @Override
    public final void injectHairCategoryListFragment(HairCategoryListFragment arg0) {
        arg0.fileUtils = singletonCImpl.fileUtils.get();
        arg0.adManager = viewModelCImpl.adManagerProvider.get();
        arg0.imageLoader = getFragmentHelper();
        arg0.remoteConfig = singletonCImpl.remoteConfig.get();
    }

    @Override
    public final void injectMainFragment(MainFragment arg0) {
        arg0.adManager = DoubleCheck.lazy(viewModelCImpl.adManagerProvider);
        arg0.remoteConfig = singletonCImpl.remoteConfig.get();
        // Lazy so the view lookup in NavigatorProvider.get is deferred until the fragment first
        // navigates.
        arg0.navigatorProvider = DoubleCheck.lazy(navigatorProvider);
    }

    @Override
    public final void injectLoginDialogFragment(LoginDialogFragment arg0) {
        arg0.viewModel = singletonCImpl.loginPayManager.get();
    }

    @Override
    public final void injectSettingFragment(SettingFragment arg0) {
        arg0.lazyDependency = DoubleCheck.lazy(navigatorProvider);
    }

    @Override
    public final void injectUnlockMenuDialogFragment(UnlockMenuDialogFragment arg0) {
        arg0.buyConfig = singletonCImpl.injectBuyConfig();
    }

    @Override
    public final void injectChangeHairStyleFragment(ChangeHairStyleFragment arg0) {
        arg0.adManager = viewModelCImpl.adManagerProvider.get();
        arg0.remoteConfig = singletonCImpl.remoteConfig.get();
        arg0.imageLoader = getFragmentHelper();
        arg0.fileUtils = singletonCImpl.fileUtils.get();
        arg0.lazyHelper = DoubleCheck.lazy(navigatorProvider);
        arg0.workRepository = singletonCImpl.workRepository.get();
    }

    /**
     * Returns a new loader on every call, bound to the fragment this component was built for, not
     * to the fragment being injected.
     */
    public final FragmentGlideImageLoader getFragmentHelper() {
        return new FragmentGlideImageLoader(fragment);
    }
}
