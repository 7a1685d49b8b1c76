/*
 * Gives typed access to the fragment_main_detail layout, a FrameLayout root holding one
 * RecyclerView. The one-argument inflate calls the three-argument form with no parent and no
 * attaching; that form inflates, optionally adds the root to parent, and then runs bind.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;

/** Binding of layout fragment_main_detail. */
public final class FragmentMainDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMainDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDetailBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout or the cast throws ClassCastException. The list is looked up
    // once here and never again.
    return new FragmentMainDetailBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.recyclerView));
  }
}
