package com.britefen.welderex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the sudoku preview dialog. getRoot returns the ConstraintLayout passed to the
 * constructor.
 */
public final class DialogPreviewSudokuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogPreviewSudokuBinding(@NonNull ConstraintLayout rootView, @NonNull
      ImageView dialogPreviewSudokuBtnEdit, @NonNull
      WidgetSudokuHairListPreviewBinding dialogPreviewSudokuHairList, @NonNull
      TextView dialogPreviewSudokuTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
