/*
 * Wraps one widget_description_item_layout tree and exposes its title text and its image. inflate
 * creates the tree and hands the root to bind. The constructor casts that root to LinearLayout and
 * looks up both children by id, and getRoot returns the root for adding to a container.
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

/** Binding of layout widget_description_item_layout. */
public final class WidgetDescriptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView img;

  /**
   * The cast throws for a root of any other class, so bind must be given the root view of this
   * layout.
   */
  private WidgetDescriptionItemLayoutBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.title = rootView.findViewById(R.id.title);
    this.img = rootView.findViewById(R.id.img);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDescriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDescriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_description_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDescriptionItemLayoutBinding bind(@NonNull View rootView) {
    return new WidgetDescriptionItemLayoutBinding(rootView);
  }
}
