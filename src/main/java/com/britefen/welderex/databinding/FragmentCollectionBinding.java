package com.britefen.welderex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the collection fragment's root layout and its RecyclerView. getRoot returns the root, not
 * the list.
 */
public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView collectionList;

  public FragmentCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull
      RecyclerView collectionList) {
    this.rootView = rootView;
    this.collectionList = collectionList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
