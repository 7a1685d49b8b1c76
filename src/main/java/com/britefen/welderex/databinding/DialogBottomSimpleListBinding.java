/*
 * Gives typed access to the title, cancel button and list of the dialog_bottom_simple_list layout,
 * whose root is a LinearLayout. Both inflate overloads pass the new root to bind, which looks up
 * the three children by id and stores them in final fields.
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

/** Binding of layout dialog_bottom_simple_list. */
public final class DialogBottomSimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Argument order must match bind's lookups. cancelButton and title are both TextView, so
   * swapping them would compile silently and bind the wrong views.
   */
  private DialogBottomSimpleListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but the view is attached only by the addView
    // below. With attachToParent true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSimpleListBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless rootView is a LinearLayout; a missing id leaves its field
    // null.
    return new DialogBottomSimpleListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.cancelButton),
        rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.title));
  }
}
