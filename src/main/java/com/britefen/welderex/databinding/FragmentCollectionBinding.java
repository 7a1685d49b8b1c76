/*
 * Binds the collection fragment layout, which is a ConstraintLayout root holding one RecyclerView,
 * collectionList. Both inflate overloads go through bind, which casts the root and looks up the
 * list by id. The constructor is private, so inflate and bind are the only ways to get an
 * instance.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;

/** Binding of layout fragment_collection. */
public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView collectionList;

  private FragmentCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView collectionList) {
    this.rootView = rootView;
    this.collectionList = collectionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation, and the view is added to the parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Throws a ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentCollectionBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.collectionList));
  }
}
