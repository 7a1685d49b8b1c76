/*
 * Wraps fragment_delete_account_dialog: the constructor called by bind finds the title, message
 * and both buttons by id once, inflate builds the layout before binding, and getRoot returns its
 * LinearLayout root.
 */
package com.britefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britefen.user.R;

/** Binding of layout fragment_delete_account_dialog. */
public final class FragmentDeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  /**
   * Both buttons are TextViews, so their click handling is attached to these fields by the code
   * that uses the binding.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private FragmentDeleteAccountDialogBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.title = rootView.findViewById(R.id.title);
    this.message = rootView.findViewById(R.id.message);
    this.cancelButton = rootView.findViewById(R.id.cancelButton);
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account_dialog, parent, false);
    // Inflation never attaches; the root is added to parent here only when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountDialogBinding bind(@NonNull View rootView) {
    return new FragmentDeleteAccountDialogBinding(rootView);
  }
}
