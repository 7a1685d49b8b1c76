/*
 * Wraps the view tree of the dialog_adjust layout so callers reach its ten child views through
 * typed final fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * hand the new root to bind. bind looks up each child by id once and passes them to the private
 * constructor. The fields are set once and never reassigned, so the binding keeps the views bind
 * found when it ran.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;
import com.britefen.welderex.ui.style.widget.HairCutEditView;

/** Binding of layout dialog_adjust. */
public final class DialogAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * A project widget; bind's findViewById result is cast to this type, so the view at this id must
   * be a HairCutEditView or bind throws ClassCastException.
   */
  @NonNull
  public final HairCutEditView hairCutEditView;

  @NonNull
  public final TextView whiteMaskButton;

  @NonNull
  public final FrameLayout moveAllContainer;

  @NonNull
  public final TextView moveAllButton;

  @NonNull
  public final FrameLayout compareContainer;

  @NonNull
  public final TextView compareButton;

  /**
   * Holds the stub itself; a ViewStub removes itself from the tree when inflated, and this field
   * then still points at the detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub dialogAdjustGuideOne;

  @NonNull
  public final ViewStub dialogAdjustGuideTwo;

  /**
   * Arguments are positional and six share the type TextView, so swapping two of them in bind
   * would compile yet wire the wrong view to a field.
   */
  private DialogAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton,
      @NonNull TextView confirmButton,
      @NonNull HairCutEditView hairCutEditView,
      @NonNull TextView whiteMaskButton,
      @NonNull FrameLayout moveAllContainer,
      @NonNull TextView moveAllButton,
      @NonNull FrameLayout compareContainer,
      @NonNull TextView compareButton,
      @NonNull ViewStub dialogAdjustGuideOne,
      @NonNull ViewStub dialogAdjustGuideTwo) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.hairCutEditView = hairCutEditView;
    this.whiteMaskButton = whiteMaskButton;
    this.moveAllContainer = moveAllContainer;
    this.moveAllButton = moveAllButton;
    this.compareContainer = compareContainer;
    this.compareButton = compareButton;
    this.dialogAdjustGuideOne = dialogAdjustGuideOne;
    this.dialogAdjustGuideTwo = dialogAdjustGuideTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attachment is
    // left to the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustBinding bind(@NonNull View rootView) {
    // The cast requires rootView to be a ConstraintLayout, else ClassCastException. Each id must
    // exist under rootView, because a missing one yields null and nothing here checks for it.
    return new DialogAdjustBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cancelButton),
        rootView.findViewById(R.id.confirmButton),
        rootView.findViewById(R.id.hairCutEditView),
        rootView.findViewById(R.id.whiteMaskButton),
        rootView.findViewById(R.id.moveAllContainer),
        rootView.findViewById(R.id.moveAllButton),
        rootView.findViewById(R.id.compareContainer),
        rootView.findViewById(R.id.compareButton),
        rootView.findViewById(R.id.dialogAdjustGuideOne),
        rootView.findViewById(R.id.dialogAdjustGuideTwo));
  }
}
