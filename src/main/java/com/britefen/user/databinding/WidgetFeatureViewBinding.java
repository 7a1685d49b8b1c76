/*
 * Wraps one widget_feature_view tree with its image, title and subtitle. inflate creates the views
 * and passes the root to bind. The constructor casts that root to LinearLayout and finds each
 * child by id once, so later access is a plain field read.
 */
package com.britefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britefen.user.R;

/** Binding of layout widget_feature_view. */
public final class WidgetFeatureViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  /**
   * findViewById searches the whole subtree, so each child may sit at any depth under the root.
   */
  private WidgetFeatureViewBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.image = rootView.findViewById(R.id.image);
    this.title = rootView.findViewById(R.id.title);
    this.subTitle = rootView.findViewById(R.id.subTitle);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeatureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFeatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: here the parent only supplies layout params,
    // and addView below attaches the root when the flag is true.
    View root = inflater.inflate(R.layout.widget_feature_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeatureViewBinding bind(@NonNull View rootView) {
    return new WidgetFeatureViewBinding(rootView);
  }
}
