/*
 * Binds fragment_hair_main: a ConstraintLayout root with a ViewPager2, a SexChooseView and a shop
 * button. Both inflate overloads end in bind. bind casts the root and resolves the three children
 * by id into final fields.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.britefen.welderex.R;
import com.britefen.welderex.ui.main.widget.SexChooseView;

/** Binding of layout fragment_hair_main. */
public final class FragmentHairMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * A project widget; the findViewById result in bind is cast to this type. The view at this id
   * must therefore be a SexChooseView, or bind throws ClassCastException.
   */
  @NonNull
  public final SexChooseView sexChooseView;

  @NonNull
  public final TextView shopButton;

  private FragmentHairMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager,
      @NonNull SexChooseView sexChooseView,
      @NonNull TextView shopButton) {
    this.rootView = rootView;
    this.pager = pager;
    this.sexChooseView = sexChooseView;
    this.shopButton = shopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHairMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, which requires parent to be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hair_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairMainBinding bind(@NonNull View rootView) {
    // rootView must be a ConstraintLayout; any id absent from the tree leaves its field null.
    return new FragmentHairMainBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.sexChooseView),
        rootView.findViewById(R.id.shopButton));
  }
}
