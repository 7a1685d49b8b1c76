/*
 * Binds the fragment_work layout, a LinearLayout root with two TextView buttons and a
 * RecyclerView, to typed fields. inflate creates the view tree and then calls bind, which fetches
 * each child by id once. bind alone serves a root created elsewhere.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;

/** Binding of layout fragment_work. */
public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWorkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteButton,
      @NonNull TextView editButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // parent. The manual addView below then attaches the root with those params.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // deleteButton and editButton share a type, so their order here must follow the constructor's.
    return new FragmentWorkBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.deleteButton),
        rootView.findViewById(R.id.editButton),
        rootView.findViewById(R.id.recyclerView));
  }
}
