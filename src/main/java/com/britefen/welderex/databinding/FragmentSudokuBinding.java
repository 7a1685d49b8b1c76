/*
 * Exposes the views of the fragment_sudoku layout as final fields so callers skip repeated
 * findViewById calls. The root is a CustomBackgroundConstraintLayout. Besides plain TextView
 * buttons it holds HairCutEditView and HairCutView widgets, a ViewStub and a plain View. inflate
 * builds the tree and defers to bind, which looks up each of the ten children once and passes them
 * to the private constructor in declaration order.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;
import com.britefen.welderex.ui.style.widget.HairCutEditView;
import com.britefen.welderex.ui.style.widget.HairCutView;
import com.britefen.welderex.ui.sudoku.CustomBackgroundConstraintLayout;

/** Binding of layout fragment_sudoku. */
public final class FragmentSudokuBinding implements ViewBinding {
  @NonNull
  private final CustomBackgroundConstraintLayout rootView;

  @NonNull
  public final TextView addHairButton;

  @NonNull
  public final TextView changePhotoButton;

  @NonNull
  public final TextView saveContainerAnimButton;

  @NonNull
  public final HairCutEditView sudokuConstraintLayout;

  /**
   * Refers to the stub itself. Once the stub is inflated it removes itself from the hierarchy, and
   * this field still points at the detached stub. The inflated content must be reached through the
   * view that the stub's inflate returns.
   */
  @NonNull
  public final ViewStub sudokuContainerViewStub;

  @NonNull
  public final TextView exampleButton;

  @NonNull
  public final TextView templateButton;

  @NonNull
  public final TextView resetHairListButton;

  @NonNull
  public final HairCutView hairCategoryView;

  @NonNull
  public final View decorateView;

  private FragmentSudokuBinding(@NonNull CustomBackgroundConstraintLayout rootView,
      @NonNull TextView addHairButton,
      @NonNull TextView changePhotoButton,
      @NonNull TextView saveContainerAnimButton,
      @NonNull HairCutEditView sudokuConstraintLayout,
      @NonNull ViewStub sudokuContainerViewStub,
      @NonNull TextView exampleButton,
      @NonNull TextView templateButton,
      @NonNull TextView resetHairListButton,
      @NonNull HairCutView hairCategoryView,
      @NonNull View decorateView) {
    this.rootView = rootView;
    this.addHairButton = addHairButton;
    this.changePhotoButton = changePhotoButton;
    this.saveContainerAnimButton = saveContainerAnimButton;
    this.sudokuConstraintLayout = sudokuConstraintLayout;
    this.sudokuContainerViewStub = sudokuContainerViewStub;
    this.exampleButton = exampleButton;
    this.templateButton = templateButton;
    this.resetHairListButton = resetHairListButton;
    this.hairCategoryView = hairCategoryView;
    this.decorateView = decorateView;
  }

  @Override
  @NonNull
  public CustomBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSudokuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sudoku, parent, false);
    if (attachToParent) {
      // Reached with attachToParent true, a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSudokuBinding bind(@NonNull View rootView) {
    // Argument order must match the constructor's parameter order. Several arguments are
    // TextViews, so a swapped pair would still compile and bind the wrong button.
    return new FragmentSudokuBinding((CustomBackgroundConstraintLayout) rootView,
        rootView.findViewById(R.id.addHairButton),
        rootView.findViewById(R.id.changePhotoButton),
        rootView.findViewById(R.id.saveContainerAnimButton),
        rootView.findViewById(R.id.sudokuConstraintLayout),
        rootView.findViewById(R.id.sudokuContainerViewStub),
        rootView.findViewById(R.id.exampleButton),
        rootView.findViewById(R.id.templateButton),
        rootView.findViewById(R.id.resetHairListButton),
        rootView.findViewById(R.id.hairCategoryView),
        rootView.findViewById(R.id.decorateView));
  }
}
