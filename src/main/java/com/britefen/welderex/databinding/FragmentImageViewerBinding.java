/*
 * Holds typed references to the views of the fragment_image_viewer layout: a FrameLayout root, a
 * RecyclerView and a TextView. Callers either call inflate, which builds the layout and hands its
 * root to bind, or call bind on a root they already have. Both paths end in a single lookup of
 * each child by id.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britefen.welderex.R;

/** Binding of layout fragment_image_viewer. */
public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView indicator;

  private FragmentImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView indicator) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives root layout params from parent.
    // Attaching happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    return new FragmentImageViewerBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.indicator));
  }
}
