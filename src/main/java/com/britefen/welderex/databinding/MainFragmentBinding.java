/*
 * Maps the main_fragment layout to typed fields: a ConstraintLayout root holding a BottomBar,
 * three FrameLayouts and two TextViews. inflate produces the view tree and passes its root to
 * bind, which resolves all six children by id and hands them to the private constructor. The
 * fields are final, so one binding instance always refers to the views of one inflated tree, and a
 * new tree needs a new binding.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;
import com.britefen.welderex.ui.main.widget.BottomBar;

/** Binding of layout main_fragment. */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TextView vipIcon;

  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBar bottomBar,
      @NonNull FrameLayout fragmentContainer,
      @NonNull TextView title,
      @NonNull FrameLayout toolbar,
      @NonNull FrameLayout topBar,
      @NonNull TextView vipIcon) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fragmentContainer = fragmentContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attaching is deferred to the check below.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // fragmentContainer, toolbar and topBar are all FrameLayouts, and title and vipIcon are both
    // TextViews. The compiler cannot catch a swap in this argument list, so the order must track
    // the constructor.
    return new MainFragmentBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.bottomBar),
        rootView.findViewById(R.id.fragmentContainer),
        rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.topBar),
        rootView.findViewById(R.id.vipIcon));
  }
}
