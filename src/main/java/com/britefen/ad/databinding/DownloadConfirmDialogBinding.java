/*
 * Holds typed references to a dialog layout whose root is a LinearLayout containing a WebView and
 * two TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up the three children by ID and wraps them, together with the root, in a new binding whose
 * fields cannot be reassigned. getRoot returns the same LinearLayout that bind received.
 */
package com.britefen.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britefen.ad.R;

/** View binding of layout download_confirm_dialog. */
public final class DownloadConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView appInfoWebView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private DownloadConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull WebView appInfoWebView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.appInfoWebView = appInfoWebView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching and added to the parent afterwards, so bind always
    // receives the inflated root and not the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.download_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadConfirmDialogBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new DownloadConfirmDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.appInfoWebView),
        rootView.findViewById(R.id.cancelButton),
        rootView.findViewById(R.id.confirmButton));
  }
}
