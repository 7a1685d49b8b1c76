/*
 * Gives typed handles to the main_activity layout: a FrameLayout root, a FragmentContainerView and
 * a TextView. Both inflate forms end in bind, which finds each child by id a single time.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;

/** Binding of layout main_activity. */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the container view found by id, not the fragment it hosts. The hosted fragment has to
   * be fetched through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView requestPermission;

  private MainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull TextView requestPermission) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.requestPermission = requestPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // A root of any type other than FrameLayout fails the cast with ClassCastException.
    return new MainActivityBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.navHostFragment),
        rootView.findViewById(R.id.requestPermission));
  }
}
