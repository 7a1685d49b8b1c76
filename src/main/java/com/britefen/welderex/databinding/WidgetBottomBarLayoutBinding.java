/*
 * Binds the widget_bottom_bar_layout layout, a LinearLayout root with five TextViews, to typed
 * final fields. inflate creates the tree, optionally attaches it, and calls bind, which finds the
 * five children by id and passes them to the constructor.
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

/** Binding of layout widget_bottom_bar_layout. */
public final class WidgetBottomBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivClick;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvMeauty;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvWork;

  private WidgetBottomBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivClick,
      @NonNull TextView tvCollect,
      @NonNull TextView tvMeauty,
      @NonNull TextView tvMine,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.tvCollect = tvCollect;
    this.tvMeauty = tvMeauty;
    this.tvMine = tvMine;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_bottom_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomBarLayoutBinding bind(@NonNull View rootView) {
    // All five children are TextViews, so the compiler accepts any order of these arguments. Each
    // must stay in the constructor's order, or the fields get the wrong views.
    return new WidgetBottomBarLayoutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ivClick),
        rootView.findViewById(R.id.tvCollect),
        rootView.findViewById(R.id.tvMeauty),
        rootView.findViewById(R.id.tvMine),
        rootView.findViewById(R.id.tvWork));
  }
}
