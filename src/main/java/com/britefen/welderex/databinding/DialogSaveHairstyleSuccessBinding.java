/*
 * Binds the dialog_save_hairstyle_success layout, a LinearLayout with close and confirm Buttons.
 * The single inflate method requires a parent argument, which may be null only when attachToParent
 * is false. It hands the new root to bind for the two id lookups.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;

/** Binding of layout dialog_save_hairstyle_success. */
public final class DialogSaveHairstyleSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  /**
   * closeButton and confirmButton are both Button and are filled positionally by bind, so their
   * order must stay matched.
   */
  private DialogSaveHairstyleSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveHairstyleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_save_hairstyle_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveHairstyleSuccessBinding bind(@NonNull View rootView) {
    // rootView must be a LinearLayout; a missing id leaves its field null.
    return new DialogSaveHairstyleSuccessBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.closeButton),
        rootView.findViewById(R.id.confirmButton));
  }
}
