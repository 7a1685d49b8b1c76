/*
 * Binding that holds no view fields; its getRoot returns null, so callers get no root view.
 */
package com.britefen.welderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SettingSimpleArrowItemBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
