/*
 * Holds the two TextViews of the sex_choose_widget layout next to its LinearLayout root. Only the
 * three-argument inflate exists; it inflates, attaches to parent when asked, and calls bind to
 * resolve both children by id.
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

/** Binding of layout sex_choose_widget. */
public final class SexChooseWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  private SexChooseWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFemale,
      @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexChooseWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sex_choose_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexChooseWidgetBinding bind(@NonNull View rootView) {
    // tvFemale comes before tvMale, matching the constructor.
    return new SexChooseWidgetBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tvFemale), rootView.findViewById(R.id.tvMale));
  }
}
