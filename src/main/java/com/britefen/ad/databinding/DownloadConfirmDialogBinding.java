package com.britefen.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, and getRoot is the only member declared here.
 */
public final class DownloadConfirmDialogBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
