/*
 * ViewBinding with a mutable rootView field that getRoot returns as is, so the result is null
 * until a caller assigns the field.
 */
package com.britefen.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class DialogSubscribeBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
