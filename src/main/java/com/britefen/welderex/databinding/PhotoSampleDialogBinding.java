package com.britefen.welderex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the dialog's root layout and its sample text view. getRoot returns the root layout.
 */
public final class PhotoSampleDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView photoSampleText;

  public PhotoSampleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull
      TextView photoSampleText) {
    this.rootView = rootView;
    this.photoSampleText = photoSampleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
