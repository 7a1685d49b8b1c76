/*
 * Inflates the preview variant of the sudoku grid and confirms that all of its cells exist before
 * wrapping it. inflate feeds the inflated view to bind, which casts the root to a GridLayout and
 * tests each cell in order. The first absent cell ends the chain, and its resource name goes into
 * the thrown exception. The binding holds only the grid, so callers reach the cells through the
 * container.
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
 * Same nine-cell presence check as the editable grid, but keeps no cell reference. rootView and
 * sudokuContainer are always the same GridLayout.
 */
public final class WidgetSudokuHairListPreviewBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  @NonNull
  public final GridLayout sudokuContainer;

  /**
   * Takes the same grid twice; nothing here verifies the cells.
   */
  public WidgetSudokuHairListPreviewBinding(@NonNull GridLayout rootView,
      @NonNull GridLayout sudokuContainer) {
    this.rootView = rootView;
    this.sudokuContainer = sudokuContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSudokuHairListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply the root's layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSudokuHairListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_sudoku_hair_list_preview, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent; the add happens before bind, so a failed
      // check leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSudokuHairListPreviewBinding bind(@NonNull View rootView) {
    GridLayout sudokuContainer = (GridLayout) rootView;

    // All nine cells of the grid must be present; id tracks the first one missing.
    int id = 2131296926;
    // Each cast to HairCutEditView throws ClassCastException if a view with that id exists but is
    // another type; null passes the cast and fails the test.
    if ((HairCutEditView) ViewBindings.findChildViewById(rootView, 2131296926) != null) {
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
                      // Reached only when all nine lookups return a view.
                      return new WidgetSudokuHairListPreviewBinding(sudokuContainer, sudokuContainer);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id now holds the first id whose lookup returned null; getResourceName throws
    // Resources.NotFoundException if these resources do not know it.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
