/*
 * Holds typed references to the views of one inflated fragment_wechat_login_dialog tree so callers
 * skip repeated lookups. inflate creates the tree and hands its root to bind, which runs the
 * private constructor. The constructor casts the root and resolves each child by id once, and
 * getRoot returns that same root for the caller to show or attach.
 */
package com.britefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britefen.user.R;

/** Binding of layout fragment_wechat_login_dialog. */
public final class FragmentWechatLoginDialogBinding implements ViewBinding {
  /**
   * Root of the view tree; because the constructor casts to LinearLayout, bind throws a
   * ClassCastException if it is given a root of any other class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView message;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout loginButton;

  @NonNull
  public final TextView loginButtonText;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView cancelButton;

  /**
   * findViewById searches the subtree under rootView and returns the first match, so each id must
   * be unique within this layout for the right child to land in each field.
   */
  private FragmentWechatLoginDialogBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.title = rootView.findViewById(R.id.title);
    this.userId = rootView.findViewById(R.id.userId);
    this.message = rootView.findViewById(R.id.message);
    this.divider = rootView.findViewById(R.id.divider);
    this.loginButton = rootView.findViewById(R.id.loginButton);
    this.loginButtonText = rootView.findViewById(R.id.loginButtonText);
    this.deleteAccount = rootView.findViewById(R.id.deleteAccount);
    this.cancelButton = rootView.findViewById(R.id.cancelButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWechatLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWechatLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching is done
    // below with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wechat_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWechatLoginDialogBinding bind(@NonNull View rootView) {
    return new FragmentWechatLoginDialogBinding(rootView);
  }
}
