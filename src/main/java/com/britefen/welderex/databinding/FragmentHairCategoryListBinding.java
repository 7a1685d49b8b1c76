/*
 * Binds the fragment_hair_category_list layout, a LinearLayout with a back button and a
 * RecyclerView. inflate creates the tree and bind looks up both children by id. Both are kept in
 * final fields for the binding's lifetime.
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

/** Binding of layout fragment_hair_category_list. */
public final class FragmentHairCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHairCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHairCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets its layout params apply while the addView below decides
    // attachment. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_hair_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairCategoryListBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless rootView is a LinearLayout; missing ids yield null fields.
    return new FragmentHairCategoryListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.backButton),
        rootView.findViewById(R.id.recyclerView));
  }
}
