/*
 * Binds the dialog_unlock_menu layout, a LinearLayout with seven children: five TextViews (a tips
 * text, three unlock options and a cancel button) and two divider views. Both inflate overloads
 * end in bind. bind casts the root and resolves every child by id into final fields, set once in
 * the private constructor.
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

/** Binding of layout dialog_unlock_menu. */
public final class DialogUnlockMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView dialogUnlockTips;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for divider2.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView kingUnlock;

  @NonNull
  public final TextView rateToUnlock;

  @NonNull
  public final TextView watchVideo;

  /**
   * Five TextView and two View parameters, which bind passes in this exact order. A swap within
   * either group compiles but binds the wrong view.
   */
  private DialogUnlockMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton,
      @NonNull TextView dialogUnlockTips,
      @NonNull View divider,
      @NonNull View divider2,
      @NonNull TextView kingUnlock,
      @NonNull TextView rateToUnlock,
      @NonNull TextView watchVideo) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogUnlockTips = dialogUnlockTips;
    this.divider = divider;
    this.divider2 = divider2;
    this.kingUnlock = kingUnlock;
    this.rateToUnlock = rateToUnlock;
    this.watchVideo = watchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_unlock_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockMenuBinding bind(@NonNull View rootView) {
    // The cast needs a LinearLayout root. A missing id gives null here and is not checked.
    return new DialogUnlockMenuBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.cancelButton),
        rootView.findViewById(R.id.dialogUnlockTips),
        rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.divider2),
        rootView.findViewById(R.id.kingUnlock),
        rootView.findViewById(R.id.rateToUnlock),
        rootView.findViewById(R.id.watchVideo));
  }
}
