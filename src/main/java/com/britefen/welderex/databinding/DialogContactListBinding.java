/*
 * Binds the dialog_contact_list layout: a LinearLayout root holding an email text, a phone text
 * and a cancel button, reached through final fields. Only the three-argument inflate exists here,
 * so callers must pass a parent and an attach flag explicitly. That inflate ends in bind, which
 * does the id lookups.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britefen.welderex.R;

/** Binding of layout dialog_contact_list. */
public final class DialogContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView cancelButton;

  private DialogContactListBinding(@NonNull LinearLayout rootView, @NonNull TextView emailText,
      @NonNull TextView phoneText, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactListBinding bind(@NonNull View rootView) {
    // The three TextView lookups are positional, so swapping two would bind the wrong view with no
    // compile error. rootView must be a LinearLayout.
    return new DialogContactListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.emailText), rootView.findViewById(R.id.phoneText),
        rootView.findViewById(R.id.cancelButton));
  }
}
