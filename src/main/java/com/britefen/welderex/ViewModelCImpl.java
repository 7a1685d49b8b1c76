/*
 * Builds the view models for one view-model component. Each of the 22 view model classes gets a
 * SwitchingProvider holding an integer id, and getHiltViewModelMap exposes these providers keyed
 * by class name. When a provider's get() is called, its id selects a switch case that calls that
 * view model's constructor with this component's SavedStateHandle and with dependencies taken from
 * the application component. The constructor runs initialize() so the provider fields are set
 * before the map reads them. The ids in initialize(), the cases in get() and the map keys must
 * stay in step; a mismatch either hands out the wrong class or reaches the default case.
 */
package com.britefen.welderex;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.solveno.common.widget.dialog.PrivacyDialogViewModel;
import com.britefen.ad.ui.SplashViewModel;
import com.britefen.welderex.ui.PreViewModel;
import com.britefen.welderex.ui.main.MainFragmentViewModel;
import com.britefen.welderex.ui.main.collection.CollectionViewModel;
import com.britefen.welderex.ui.main.hair.HairDetailViewModel;
import com.britefen.welderex.ui.main.hair.HairMainViewModel;
import com.britefen.welderex.ui.main.imageViewer.ImageViewerViewModel;
import com.britefen.welderex.ui.main.work.WorkViewModel;
import com.britefen.welderex.ui.privacy.PrivacyViewModel;
import com.britefen.welderex.ui.setting.SettingViewModel;
import com.britefen.welderex.ui.setting.feedback.FeedbackViewModel;
import com.britefen.welderex.ui.style.ChangeHairStyleViewModel;
import com.britefen.welderex.ui.sudoku.SudokuViewModel;
import com.britefen.welderex.ui.sudoku.adjust.AdjustViewModel;
import com.britefen.welderex.ui.sudoku.preview.PreviewSudokuViewModel;
import com.britefen.welderex.ui.sudoku.save.SaveDialogViewModel;
import com.britefen.welderex.ui.sudoku.template.TemplateDialogViewModel;
import com.britefen.user.ui.buyProduct.BuyViewModel;
import com.britefen.user.ui.buyProduct.SubscriptionViewModel;
import com.britefen.user.ui.buyProduct.bargin.BargainViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;


/**
 * Extends the Hilt ViewModelC base, so the Hilt view-model factory can ask this component for its
 * provider map.
 */
public final class ViewModelCImpl
    extends WeldeRexApplication_HiltComponents.ViewModelC {
  /**
   * The provider fields are raw-typed and not final; initialize() sets each one once, when the
   * component is constructed.
   */
  public SwitchingProvider adjustViewModelProvider;

  public SwitchingProvider bargainViewModelProvider;

  public SwitchingProvider buyViewModelProvider;

  public SwitchingProvider changeHairStyleViewModelProvider;

  public SwitchingProvider collectionViewModelProvider;

  public SwitchingProvider feedbackViewModelProvider;

  public SwitchingProvider hairDetailViewModelProvider;

  public SwitchingProvider hairMainViewModelProvider;

  public SwitchingProvider imageViewerViewModelProvider;

  public SwitchingProvider mainFragmentViewModelProvider;

  public SwitchingProvider mainViewModelProvider;

  public SwitchingProvider preViewModelProvider;

  public SwitchingProvider previewSudokuViewModelProvider;

  public SwitchingProvider privacyDialogViewModelProvider;

  public SwitchingProvider privacyViewModelProvider;

  public SwitchingProvider saveDialogViewModelProvider;

  public SwitchingProvider settingViewModelProvider;

  public SwitchingProvider splashViewModelProvider;

  public SwitchingProvider subscriptionViewModelProvider;

  public SwitchingProvider sudokuViewModelProvider;

  public SwitchingProvider templateDialogViewModelProvider;

  public SwitchingProvider workViewModelProvider;

  /**
   * Every view model built here that takes a SavedStateHandle receives this same instance.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Only the application component and the handle are kept. Providers read the handle when get()
   * builds a view model, not when they are created.
   */
  public ViewModelCImpl(
      ApplicationComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam) {

    this.savedStateHandle = savedStateHandleParam;
    initialize(singletonCImpl);

  }

  /**
   * Creates one provider per view model, each holding both components and its id. The ids run from
   * 0 to 18 and from 20 to 22; id 19 has no provider and no case in get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationComponentImpl singletonCImpl) {
    this.adjustViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 0);
    this.bargainViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 1);
    this.buyViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 2);
    this.changeHairStyleViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 3);
    this.collectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 4);
    this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 5);
    this.hairDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 6);
    this.hairMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 7);
    this.imageViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 8);
    this.mainFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 9);
    this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 10);
    this.preViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 11);
    this.previewSudokuViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 12);
    this.privacyDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 13);
    this.privacyViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 14);
    this.saveDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 15);
    this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 16);
    this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 17);
    this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 18);
    // Id 20 matches the SudokuViewModel case. get() decides what to build from the id, not from
    // the field name.
    this.sudokuViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 20);
    this.templateDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 21);
    this.workViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 22);
  }

  /**
   * Builds a new map on every call, and the builder is sized for the 22 entries put below. Keys
   * are fully qualified class names, so a renamed or moved view model class needs its key updated
   * here; otherwise a lookup by its Class finds nothing.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(22);
    builder.put("com.britefen.welderex.ui.sudoku.adjust.AdjustViewModel", adjustViewModelProvider);
    builder.put("com.britefen.user.ui.buyProduct.bargin.BargainViewModel", bargainViewModelProvider);
    builder.put("com.britefen.user.ui.buyProduct.BuyViewModel", buyViewModelProvider);
    builder.put("com.britefen.welderex.ui.style.ChangeHairStyleViewModel", changeHairStyleViewModelProvider);
    builder.put("com.britefen.welderex.ui.main.collection.CollectionViewModel", collectionViewModelProvider);
    builder.put("com.britefen.welderex.ui.setting.feedback.FeedbackViewModel", feedbackViewModelProvider);
    builder.put("com.britefen.welderex.ui.main.hair.HairDetailViewModel", hairDetailViewModelProvider);
    builder.put("com.britefen.welderex.ui.main.hair.HairMainViewModel", hairMainViewModelProvider);
    builder.put("com.britefen.welderex.ui.main.imageViewer.ImageViewerViewModel", imageViewerViewModelProvider);
    builder.put("com.britefen.welderex.ui.main.MainFragmentViewModel", mainFragmentViewModelProvider);
    builder.put("com.britefen.welderex.MainViewModel", mainViewModelProvider);
    builder.put("com.britefen.welderex.ui.PreViewModel", preViewModelProvider);
    builder.put("com.britefen.welderex.ui.sudoku.preview.PreviewSudokuViewModel", previewSudokuViewModelProvider);
    builder.put("com.solveno.common.widget.dialog.PrivacyDialogViewModel", privacyDialogViewModelProvider);
    builder.put("com.britefen.welderex.ui.privacy.PrivacyViewModel", privacyViewModelProvider);
    builder.put("com.britefen.welderex.ui.sudoku.save.SaveDialogViewModel", saveDialogViewModelProvider);
    builder.put("com.britefen.welderex.ui.setting.SettingViewModel", settingViewModelProvider);
    builder.put("com.britefen.ad.ui.SplashViewModel", splashViewModelProvider);
    builder.put("com.britefen.user.ui.buyProduct.SubscriptionViewModel", subscriptionViewModelProvider);
    builder.put("com.britefen.welderex.ui.sudoku.SudokuViewModel", sudokuViewModelProvider);
    builder.put("com.britefen.welderex.ui.sudoku.template.TemplateDialogViewModel", templateDialogViewModelProvider);
    builder.put("com.britefen.welderex.ui.main.work.WorkViewModel", workViewModelProvider);
    // Keyed by class name; the classes are loaded only when looked up.
    return LazyClassKeyMap.of(builder.build());
  }

  /**
   * Collections.emptyMap() is immutable, so callers cannot add entries to the returned map.
   */
  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No view model here is built with assisted injection.
    return Collections.emptyMap();
  }

  /**
   * A single generic provider class serves every view model, and the id given at construction
   * picks the constructor call in get(). T is not checked: each case's cast holds only when the
   * caller uses the provider for the matching view model type.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ApplicationComponentImpl singletonCImpl;

    public final ViewModelCImpl viewModelCImpl;

    /**
     * Selects the case in get() and stays fixed for the provider's lifetime.
     */
    public final int id;

    public SwitchingProvider(ApplicationComponentImpl singletonCImpl, ViewModelCImpl viewModelCImpl,
        int id) {
      this.singletonCImpl = singletonCImpl;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: // com.britefen.welderex.ui.sudoku.adjust.AdjustViewModel
        // Takes the Glide image loader and the face detector from the application component, plus
        // this component's SavedStateHandle.
        return (T) new AdjustViewModel(viewModelCImpl.savedStateHandle, ApplicationComponentImpl.contextGlideImageLoader(singletonCImpl),
            singletonCImpl.faceDetectorProvider.get());

        case 1: // com.britefen.user.ui.buyProduct.bargin.BargainViewModel
        return (T) new BargainViewModel(viewModelCImpl.savedStateHandle, ApplicationComponentImpl.resourceHandler(singletonCImpl));

        case 2: // com.britefen.user.ui.buyProduct.BuyViewModel
        // Takes no SavedStateHandle. injectBuyConfig() is called afresh on each build instead of
        // being read from a provider field.
        return (T) new BuyViewModel(ApplicationComponentImpl.resourceHandler(singletonCImpl), singletonCImpl.userPreferenceImplProvider.get(), singletonCImpl.injectBuyConfig(), singletonCImpl.couponPreferenceImplProvider.get(), singletonCImpl.loginPayManagerProvider.get());

        case 3: // com.britefen.welderex.ui.style.ChangeHairStyleViewModel
        // Has the most dependencies in this switch, ten in all, and the argument order must match
        // the constructor's parameters.
        return (T) new ChangeHairStyleViewModel(viewModelCImpl.savedStateHandle, ApplicationComponentImpl.assets(singletonCImpl), singletonCImpl.hairCutRepositoryProvider.get(), singletonCImpl.faceDetectorProvider.get(), ApplicationComponentImpl.resourceHandler(singletonCImpl), singletonCImpl.imageSegmentationProvider.get(), singletonCImpl.fileUtilsProvider.get(), singletonCImpl.appPreferencesRepositoryProvider.get(), singletonCImpl.workRepositoryImplProvider.get(), singletonCImpl.analyseProvider.get());

        case 4: // com.britefen.welderex.ui.main.collection.CollectionViewModel
        // The collection view model, like the feedback and splash view models, takes no
        // dependencies at all.
        return (T) new CollectionViewModel();

        case 5: // com.britefen.welderex.ui.setting.feedback.FeedbackViewModel
        return (T) new FeedbackViewModel();

        case 6: // com.britefen.welderex.ui.main.hair.HairDetailViewModel
        return (T) new HairDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.hairCutRepositoryProvider.get(), singletonCImpl.fileUtilsProvider.get(), ApplicationComponentImpl.resourceHandler(singletonCImpl), singletonCImpl.mainPageRepositoryImplProvider.get());

        case 7: // com.britefen.welderex.ui.main.hair.HairMainViewModel
        // Takes only the SavedStateHandle, as do the image viewer and save dialog view models.
        return (T) new HairMainViewModel(viewModelCImpl.savedStateHandle);

        case 8: // com.britefen.welderex.ui.main.imageViewer.ImageViewerViewModel
        return (T) new ImageViewerViewModel(viewModelCImpl.savedStateHandle);

        case 9: // com.britefen.welderex.ui.main.MainFragmentViewModel
        return (T) new MainFragmentViewModel(ApplicationComponentImpl.resourceHandler(singletonCImpl));

        case 10: // com.britefen.welderex.MainViewModel
        // Takes nine dependencies, all from the application level, and gets no SavedStateHandle.
        return (T) new MainViewModel(singletonCImpl.appPreferencesRepositoryProvider.get(), singletonCImpl.reviewPreferenceProvider.get(), singletonCImpl.hairCutRepositoryProvider.get(), ApplicationComponentImpl.resourceHandler(singletonCImpl), singletonCImpl.userPreferenceImplProvider.get(), singletonCImpl.remoteConfigProvider.get(), singletonCImpl.analyseProvider.get(), singletonCImpl.workRepositoryImplProvider.get(), singletonCImpl.loginPayManagerProvider.get());

        case 11: // com.britefen.welderex.ui.PreViewModel
        return (T) new PreViewModel(ApplicationComponentImpl.resourceHandler(singletonCImpl));

        case 12: // com.britefen.welderex.ui.sudoku.preview.PreviewSudokuViewModel
        return (T) new PreviewSudokuViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.faceDetectorProvider.get(), ApplicationComponentImpl.contextGlideImageLoader(singletonCImpl));

        case 13: // com.solveno.common.widget.dialog.PrivacyDialogViewModel
        return (T) new PrivacyDialogViewModel(ApplicationComponentImpl.resourceHandler(singletonCImpl));

        case 14: // com.britefen.welderex.ui.privacy.PrivacyViewModel
        return (T) new PrivacyViewModel(ApplicationComponentImpl.resourceHandler(singletonCImpl));

        case 15: // com.britefen.welderex.ui.sudoku.save.SaveDialogViewModel
        return (T) new SaveDialogViewModel(viewModelCImpl.savedStateHandle);

        case 16: // com.britefen.welderex.ui.setting.SettingViewModel
        return (T) new SettingViewModel(ApplicationComponentImpl.resourceHandler(singletonCImpl));

        case 17: // com.britefen.ad.ui.SplashViewModel
        return (T) new SplashViewModel();

        case 18: // com.britefen.user.ui.buyProduct.SubscriptionViewModel
        // Calls injectBuyConfig() on each build, as BuyViewModel does, and also takes the review
        // state holder.
        return (T) new SubscriptionViewModel(singletonCImpl.injectBuyConfig(), singletonCImpl.userPreferenceImplProvider.get(), singletonCImpl.reviewStateHolderProvider.get());

        case 20: // com.britefen.welderex.ui.sudoku.SudokuViewModel
        {
          // The dispatcher is supplied inline instead of from a provider field. The check throws
          // NullPointerException with that message if Dispatchers.getDefault() ever returned null.
          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
          Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
          return (T) new SudokuViewModel(dispatcher, singletonCImpl.hairCutRepositoryProvider.get(), ApplicationComponentImpl.contextGlideImageLoader(singletonCImpl), singletonCImpl.fileUtilsProvider.get(), singletonCImpl.faceDetectorProvider.get(), ApplicationComponentImpl.resourceHandler(singletonCImpl), viewModelCImpl.savedStateHandle, singletonCImpl.workRepositoryImplProvider.get(), singletonCImpl.appPreferencesRepositoryProvider.get());
        }

        case 21: // com.britefen.welderex.ui.sudoku.template.TemplateDialogViewModel
        // Reads the user and review preferences along with the sudoku template repository.
        return (T) new TemplateDialogViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.userPreferenceImplProvider.get(), singletonCImpl.reviewPreferenceProvider.get(), singletonCImpl.hairCutRepositoryProvider.get(), singletonCImpl.sudokuTemplateRepositoryImplProvider.get(), ApplicationComponentImpl.contextGlideImageLoader(singletonCImpl));

        case 22: // com.britefen.welderex.ui.main.work.WorkViewModel
        // Needs only the work repository.
        return (T) new WorkViewModel(singletonCImpl.workRepositoryImplProvider.get());

        // Reached for any id without a case, such as 19; the id becomes the AssertionError's
        // message.
        default: throw new AssertionError(id);
      }
    }
  }
}
