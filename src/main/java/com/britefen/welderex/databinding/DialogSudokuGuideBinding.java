/*
 * Binds the sudoku guide dialog layout. Its root is a CustomMaskView that holds a mask view and
 * three guide groups: change-photo, sudoku list (with a number text) and centre content. Each
 * group has its own button text view. inflate produces the view tree, and bind fetches all eight
 * child views by id in the constructor's argument order. The constructor is private, so instances
 * come only from inflate or bind.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;
import com.britefen.welderex.ui.sudoku.guide.CustomMaskView;

/** Binding of layout dialog_sudoku_guide. */
public final class DialogSudokuGuideBinding implements ViewBinding {
  /**
   * The root is the custom mask view itself, so getRoot returns it with that type rather than as a
   * plain View.
   */
  @NonNull
  private final CustomMaskView rootView;

  @NonNull
  public final View mask;

  @NonNull
  public final LinearLayout changePhotoGuide;

  @NonNull
  public final TextView photoGuideButton;

  @NonNull
  public final LinearLayout sudokuListGuide;

  @NonNull
  public final TextView guideNumberText;

  @NonNull
  public final TextView listGuideButton;

  @NonNull
  public final LinearLayout centerContentGuide;

  @NonNull
  public final TextView centerGuideButton;

  private DialogSudokuGuideBinding(@NonNull CustomMaskView rootView,
      @NonNull View mask,
      @NonNull LinearLayout changePhotoGuide,
      @NonNull TextView photoGuideButton,
      @NonNull LinearLayout sudokuListGuide,
      @NonNull TextView guideNumberText,
      @NonNull TextView listGuideButton,
      @NonNull LinearLayout centerContentGuide,
      @NonNull TextView centerGuideButton) {
    this.rootView = rootView;
    this.mask = mask;
    this.changePhotoGuide = changePhotoGuide;
    this.photoGuideButton = photoGuideButton;
    this.sudokuListGuide = sudokuListGuide;
    this.guideNumberText = guideNumberText;
    this.listGuideButton = listGuideButton;
    this.centerContentGuide = centerContentGuide;
    this.centerGuideButton = centerGuideButton;
  }

  @Override
  @NonNull
  public CustomMaskView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSudokuGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSudokuGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView attaches it only when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_sudoku_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSudokuGuideBinding bind(@NonNull View rootView) {
    // The arguments must follow the constructor's order. Several of them are TextViews or
    // LinearLayouts, so swapping two ids would still compile but bind the wrong views. Any id
    // missing from the layout leaves its field null.
    return new DialogSudokuGuideBinding((CustomMaskView) rootView,
        rootView.findViewById(R.id.mask),
        rootView.findViewById(R.id.changePhotoGuide),
        rootView.findViewById(R.id.photoGuideButton),
        rootView.findViewById(R.id.sudokuListGuide),
        rootView.findViewById(R.id.guideNumberText),
        rootView.findViewById(R.id.listGuideButton),
        rootView.findViewById(R.id.centerContentGuide),
        rootView.findViewById(R.id.centerGuideButton));
  }
}
