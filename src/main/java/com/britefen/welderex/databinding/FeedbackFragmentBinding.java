/*
 * Binds the feedback_fragment layout: a LinearLayout holding a back button, email and feedback
 * input fields, a text count label and a submit Button. The inflate overloads create the root and
 * pass it to bind. bind resolves each child by id, and callers then read and write the inputs
 * through the typed fields.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;

/** Binding of layout feedback_fragment. */
public final class FeedbackFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textCount;

  /**
   * emailText and feedbackText are both EditText and backButton and textCount are both TextView.
   * bind fills these positionally, so a swap within a pair compiles but mixes up the views.
   */
  private FeedbackFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backButton,
      @NonNull EditText emailText,
      @NonNull EditText feedbackText,
      @NonNull Button submitButton,
      @NonNull TextView textCount) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailText = emailText;
    this.feedbackText = feedbackText;
    this.submitButton = submitButton;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFragmentBinding bind(@NonNull View rootView) {
    // rootView must be a LinearLayout, else ClassCastException. Every id must be present under it,
    // or the field is left null.
    return new FeedbackFragmentBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.backButton),
        rootView.findViewById(R.id.emailText),
        rootView.findViewById(R.id.feedbackText),
        rootView.findViewById(R.id.submitButton),
        rootView.findViewById(R.id.textCount));
  }
}
