/*
 * Wraps the dialog_fragment_privacy layout, a LinearLayout with a content text and agree and
 * disagree buttons. The one-argument inflate passes a null parent and no attach. The
 * three-argument form inflates, then adds the root to the parent itself if asked. Both return what
 * bind builds from the id lookups.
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

/** Binding of layout dialog_fragment_privacy. */
public final class DialogFragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final TextView tvContent;

  /**
   * btnAgree and btnDisagree share a type, so their order here and in bind must stay aligned.
   */
  private DialogFragmentPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAgree,
      @NonNull TextView btnDisagree,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView builds the same tree as inflating attached.
    // The difference is that inflate then returns the new root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPrivacyBinding bind(@NonNull View rootView) {
    // Any id missing from rootView leaves the matching field null, because bind does not check.
    // The cast throws unless rootView is a LinearLayout.
    return new DialogFragmentPrivacyBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.btnAgree),
        rootView.findViewById(R.id.btnDisagree),
        rootView.findViewById(R.id.tvContent));
  }
}
