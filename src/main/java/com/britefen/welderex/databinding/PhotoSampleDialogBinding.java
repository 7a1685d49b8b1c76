/*
 * Turns the photo sample dialog layout into typed fields. inflate creates the view tree, adds it
 * to the parent only when asked, and passes the root to bind. bind casts the root and looks up the
 * sample text and the confirm button by id.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britefen.welderex.R;

/**
 * Holds the dialog's root layout, its sample text view and its confirm button. getRoot returns the
 * root layout.
 */
public final class PhotoSampleDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView photoSampleText;

  @NonNull
  public final TextView confirmButton;

  /**
   * This constructor is public, so a binding can also be built from views that were created
   * without inflate.
   */
  public PhotoSampleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull
      TextView photoSampleText, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.photoSampleText = photoSampleText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSampleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSampleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_sample_dialog, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent. Calling with attachToParent true and a null parent
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSampleDialogBinding bind(@NonNull View rootView) {
    // The arguments match the constructor's order, sample text before confirm button. Both are
    // TextViews, so swapping the ids would compile but mix up the fields.
    return new PhotoSampleDialogBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.photoSampleText), rootView.findViewById(R.id.confirmButton));
  }
}
