/*
 * Inflates the sudoku hair list layout, checks that its grid holds every required cell view, and
 * wraps the result. Both inflate overloads end in bind, which casts the root to a GridLayout,
 * looks up cells one by one in a fixed order and stops at the first absent one. On success it
 * keeps the root and the first cell; otherwise it throws with that cell's resource name.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britefen.welderex.R;
import com.britefen.welderex.ui.style.widget.HairCutEditView;

/**
 * Binding whose root is itself the GridLayout. bind passes the same cast root for both rootView
 * and sudokuContainer, so the two fields are always the same object.
 */
public final class WidgetSudokuHairListBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  @NonNull
  public final GridLayout sudokuContainer;

  @NonNull
  public final HairCutEditView sudokuEditView1;

  /**
   * Stores the views as given without any lookup, so code that calls this constructor directly
   * skips the cell check done in bind.
   */
  public WidgetSudokuHairListBinding(@NonNull GridLayout rootView, @NonNull GridLayout sudokuContainer,
      @NonNull HairCutEditView sudokuEditView1) {
    this.rootView = rootView;
    this.sudokuContainer = sudokuContainer;
    this.sudokuEditView1 = sudokuEditView1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSudokuHairListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no layout params from a container to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSudokuHairListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params, while the add below
    // stays under this method's control; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_sudoku_hair_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing cell throws with the view already inside parent.
    return bind(root);
  }

  @NonNull
  public static WidgetSudokuHairListBinding bind(@NonNull View rootView) {
    // A root that is not a GridLayout throws ClassCastException here, before any cell is checked.
    GridLayout sudokuContainer = (GridLayout) rootView;

    // All nine cells of the grid must be present; id tracks the first one missing.
    int id = 2131296926;
    HairCutEditView sudokuEditView1 = (HairCutEditView) ViewBindings.findChildViewById(rootView, 2131296926);
    if (sudokuEditView1 != null) {
      id = 2131296927;
      if ((HairCutEditView) ViewBindings.findChildViewById(rootView, 2131296927) != null) {
        id = 2131296928;
        if ((HairCutEditView) ViewBindings.findChildViewById(rootView, 2131296928) != null) {
          id = 2131296929;
          if ((HairCutEditView) ViewBindings.findChildViewById(rootView, 2131296929) != null) {
            id = 2131296930;
            if ((HairCutEditView) ViewBindings.findChildViewById(rootView, 2131296930) != null) {
              id = 2131296931;
              if ((HairCutEditView) ViewBindings.findChildViewById(rootView, 2131296931) != null) {
                id = 2131296932;
                if ((HairCutEditView) ViewBindings.findChildViewById(rootView, 2131296932) != null) {
                  id = 2131296933;
                  if ((HairCutEditView) ViewBindings.findChildViewById(rootView, 2131296933) != null) {
                    id = 2131296934;
                    if ((HairCutEditView) ViewBindings.findChildViewById(rootView, 2131296934) != null) {
                      return new WidgetSudokuHairListBinding(sudokuContainer, sudokuContainer, sudokuEditView1);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if the first two lookups succeed and the third returns null, id was last set to the
    // third id, so the message names that view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
