/*
 * Declares the Hilt components below the singleton level as abstract types, one nested class per
 * scope, each listing the interfaces its implementation must satisfy. ActivityRetainedC yields
 * activity components, ActivityC yields fragment components and FragmentC yields
 * view-with-fragment components, each through the builder entry point it implements. ViewModelC is
 * reached through the view-model factory entry point. Because a component implements each injector
 * installed in it, a Hilt base class such as Hilt_BargainDialog can cast generatedComponent() to
 * its own injector and call it.
 */
package com.britefen.welderex;

import com.britefen.user.ui.buyProduct.bargin.BargainDialog_GeneratedInjector;
import com.britefen.user.ui.login.DeleteAccountConfirmDialog_GeneratedInjector;
import com.britefen.user.ui.login.LoginDialogFragment_GeneratedInjector;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment_GeneratedInjector;
import com.britefen.user.ui.buyProduct.VIPSubscriptionActivity_GeneratedInjector;
import com.britefen.welderex.ui.HiltPreviewActivity_GeneratedInjector;
import com.britefen.welderex.ui.list.HairCategoryListFragment_GeneratedInjector;
import com.britefen.welderex.ui.main.MainFragment_GeneratedInjector;
import com.britefen.welderex.ui.main.collection.CollectionFragment_GeneratedInjector;
import com.britefen.welderex.ui.main.hair.HairDetailFragment_GeneratedInjector;
import com.britefen.welderex.ui.main.hair.HairMainFragment_GeneratedInjector;
import com.britefen.welderex.ui.main.imageViewer.ImageViewerActivity_GeneratedInjector;
import com.britefen.welderex.ui.main.imageViewer.ImageViewerFragment_GeneratedInjector;
import com.britefen.welderex.ui.main.work.WorkFragment_GeneratedInjector;
import com.britefen.welderex.ui.privacy.PrivacyDialogFragment_GeneratedInjector;
import com.britefen.welderex.ui.setting.SettingFragment_GeneratedInjector;
import com.britefen.welderex.ui.setting.feedback.FeedbackFragment_GeneratedInjector;
import com.britefen.welderex.ui.style.ChangeHairStyleFragment_GeneratedInjector;
import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment_GeneratedInjector;
import com.britefen.welderex.ui.style.widget.HairCutEditView_GeneratedInjector;
import com.britefen.welderex.ui.style.widget.HairCutView_GeneratedInjector;
import com.britefen.welderex.ui.sudoku.SudokuFragment_GeneratedInjector;
import com.britefen.welderex.ui.sudoku.adjust.AdjustDialog_GeneratedInjector;
import com.britefen.welderex.ui.sudoku.preview.PreviewSudokuDialog_GeneratedInjector;
import com.britefen.welderex.ui.sudoku.template.TemplateDialog_GeneratedInjector;
import com.britefen.welderex.wxapi.WXEntryActivity_GeneratedInjector;
import com.britefen.welderex.wxapi.WXPayEntryActivity_GeneratedInjector;
import com.britefen.ad.ui.SplashFragment_GeneratedInjector;
import com.solveno.common.webview.FeedBackWebViewFragment_GeneratedInjector;
import com.solveno.common.webview.WebViewActivity_GeneratedInjector;
import com.solveno.common.widget.dialog.PrivacyDialog_GeneratedInjector;
import com.britefen.ad.SplashAdShowActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy below the singleton component (SingletonCImpl / ApplicationComponentImpl): each
 * component joins the Hilt entry points and the injectors of the classes installed in it; the *Impl classes
 * of this package implement them.
 */
public final class WeldeRexApplication_HiltComponents {
  /**
   * Never instantiated; the class only groups the nested component types.
   */
  private WeldeRexApplication_HiltComponents() {}

  /**
   * Retained component that outlives configuration changes. Its builder entry point lets
   * ActivityComponentManager obtain an ActivityC builder from it, and the lifecycle entry point
   * exposes its retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Ties the generic ActivityRetainedComponentBuilder to this component, so a caller holding
     * that builder gets an ActivityRetainedC.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {}
  }

  /**
   * Per-activity component. Each listed activity injector becomes a method on it, so an activity's
   * Hilt base class can cast this component to its own injector. The two view-model entry points
   * supply the activity's default factory, and the fragment builder entry point creates fragment
   * components as children of this one.
   */
  public abstract static class ActivityC implements ActivityComponent,
      MainActivity_GeneratedInjector,
      SplashAdShowActivity_GeneratedInjector,
      HiltPreviewActivity_GeneratedInjector,
      ImageViewerActivity_GeneratedInjector,
      WXEntryActivity_GeneratedInjector,
      WXPayEntryActivity_GeneratedInjector,
      VIPSubscriptionActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder marker for ActivityC, obtained from ActivityRetainedC.
     */
    public interface Builder extends ActivityComponentBuilder {}
  }

  /**
   * Per-fragment component, built from ActivityC and shared by plain, dialog and bottom-sheet
   * fragments. For example, Hilt_BargainDialog.onAttach casts generatedComponent() to
   * BargainDialog_GeneratedInjector, which succeeds because that interface is listed here.
   * FragmentEntryPoint backs getDefaultViewModelProviderFactory in those base classes, and the
   * view builder entry point creates ViewWithFragmentC children.
   */
  public abstract static class FragmentC implements FragmentComponent,
      MainFragment_GeneratedInjector,
      PrivacyDialogFragment_GeneratedInjector,
      PrivacyDialog_GeneratedInjector,
      FeedBackWebViewFragment_GeneratedInjector,
      HairMainFragment_GeneratedInjector,
      HairDetailFragment_GeneratedInjector,
      CollectionFragment_GeneratedInjector,
      WorkFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      FeedbackFragment_GeneratedInjector,
      HairCategoryListFragment_GeneratedInjector,
      ChangeHairStyleFragment_GeneratedInjector,
      UnlockMenuDialogFragment_GeneratedInjector,
      ImageViewerFragment_GeneratedInjector,
      SudokuFragment_GeneratedInjector,
      AdjustDialog_GeneratedInjector,
      PreviewSudokuDialog_GeneratedInjector,
      TemplateDialog_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      NewVIPSubscriptionFragment_GeneratedInjector,
      BargainDialog_GeneratedInjector,
      DeleteAccountConfirmDialog_GeneratedInjector,
      LoginDialogFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder marker for FragmentC, obtained through the builder entry point on ActivityC.
     */
    public interface Builder extends FragmentComponentBuilder {}
  }

  /**
   * Component for views that need their enclosing fragment's bindings. HairCutView and
   * HairCutEditView are injected from it, and it is built from a FragmentC.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      HairCutView_GeneratedInjector,
      HairCutEditView_GeneratedInjector,
      GeneratedComponent {
    /**
     * Builder marker for ViewWithFragmentC, handed out by FragmentC.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {}
  }

  /**
   * Component for view models, created by the Hilt view-model factory; its entry point gives that
   * factory the view-model providers it chooses from.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Builder marker for ViewModelC, used whenever a Hilt view model is created.
     */
    public interface Builder extends ViewModelComponentBuilder {}
  }
}
