/*
 * Gives typed access to the preview dialog's views: the root ConstraintLayout, the title text, the
 * close image and a nested binding for the included content view. Both inflate overloads end in
 * bind. bind looks up each view by id and builds the nested binding by passing the content view to
 * WidgetSudokuHairListPreviewBinding.bind. The constructor is private, so instances come only from
 * inflate or bind.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;

/** Binding of layout dialog_preview_sudoku. */
public final class DialogPreviewSudokuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView closeView;

  /**
   * A nested binding rather than a view. Its views are reached through this object's own fields.
   */
  @NonNull
  public final WidgetSudokuHairListPreviewBinding content;

  private DialogPreviewSudokuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title,
      @NonNull ImageView closeView,
      @NonNull WidgetSudokuHairListPreviewBinding content) {
    this.rootView = rootView;
    this.title = title;
    this.closeView = closeView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewSudokuBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a view with no parent and does not attach it, so the caller must place it, for
    // example in a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while the actual attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.dialog_preview_sudoku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewSudokuBinding bind(@NonNull View rootView) {
    // The content view is looked up first and then handed to the nested bind. If that id is
    // missing, the nested bind receives null.
    return new DialogPreviewSudokuBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.closeView),
        WidgetSudokuHairListPreviewBinding.bind(rootView.findViewById(R.id.content)));
  }
}
