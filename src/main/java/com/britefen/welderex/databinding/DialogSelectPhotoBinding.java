/*
 * Binds the dialog_select_photo layout: a LinearLayout root with two text buttons and a
 * RecyclerView. The no-parent inflate delegates to the three-argument form, which inflates,
 * optionally attaches and returns bind's result. bind looks up each child once, and later access
 * goes through the fields.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britefen.welderex.R;

/** Binding of layout dialog_select_photo. */
public final class DialogSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * firstButton and secondButton share a type, and bind supplies them in exactly this order.
   */
  private DialogSelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView firstButton,
      @NonNull TextView secondButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value the new root instead of the parent. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout; any id not found leaves its
    // field null.
    return new DialogSelectPhotoBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.firstButton), rootView.findViewById(R.id.secondButton),
        rootView.findViewById(R.id.recyclerView));
  }
}
