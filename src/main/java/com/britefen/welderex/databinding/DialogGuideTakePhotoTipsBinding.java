/*
 * Binds the dialog_guide_take_photo_tips layout, whose ConstraintLayout root is exposed as the
 * public field container instead of a private root. Callers can use that root directly or through
 * getRoot. bind casts the root, looks up eleven children by id and passes them positionally to the
 * constructor. The three-argument inflate is the only inflate method, and it always ends in bind.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;

/** Binding of layout dialog_guide_take_photo_tips (its root is container). */
public final class DialogGuideTakePhotoTipsBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. Because it is public, any code holding the binding
   * can reach the root without going through the ViewBinding interface.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView takePhotoContainer;

  @NonNull
  public final TextView takePhotoDescription;

  @NonNull
  public final ImageView arrowUpImage;

  @NonNull
  public final TextView maskButton;

  @NonNull
  public final ImageView showMaskArrow;

  @NonNull
  public final TextView maskDescription;

  @NonNull
  public final TextView moveButton;

  @NonNull
  public final ImageView movePhotoArrow;

  @NonNull
  public final TextView movePhotoGuide;

  @NonNull
  public final TextView ivGotIt;

  /**
   * Seven TextView and three ImageView parameters are mixed in this list, so order matters. bind
   * fills them positionally, and a swapped pair of the same type compiles but binds the wrong
   * view.
   */
  private DialogGuideTakePhotoTipsBinding(@NonNull ConstraintLayout container,
      @NonNull FrameLayout bannerContainer,
      @NonNull TextView takePhotoContainer,
      @NonNull TextView takePhotoDescription,
      @NonNull ImageView arrowUpImage,
      @NonNull TextView maskButton,
      @NonNull ImageView showMaskArrow,
      @NonNull TextView maskDescription,
      @NonNull TextView moveButton,
      @NonNull ImageView movePhotoArrow,
      @NonNull TextView movePhotoGuide,
      @NonNull TextView ivGotIt) {
    this.container = container;
    this.bannerContainer = bannerContainer;
    this.takePhotoContainer = takePhotoContainer;
    this.takePhotoDescription = takePhotoDescription;
    this.arrowUpImage = arrowUpImage;
    this.maskButton = maskButton;
    this.showMaskArrow = showMaskArrow;
    this.maskDescription = maskDescription;
    this.moveButton = moveButton;
    this.movePhotoArrow = movePhotoArrow;
    this.movePhotoGuide = movePhotoGuide;
    this.ivGotIt = ivGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return container;
  }

  @NonNull
  public static DialogGuideTakePhotoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; if attachToParent is true, it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_guide_take_photo_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTakePhotoTipsBinding bind(@NonNull View rootView) {
    // Requires a ConstraintLayout root, else ClassCastException. The cast result becomes both the
    // container field and the value getRoot returns. Each of the eleven ids must exist under
    // rootView, or its field is null.
    return new DialogGuideTakePhotoTipsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.bannerContainer),
        rootView.findViewById(R.id.takePhotoContainer),
        rootView.findViewById(R.id.takePhotoDescription),
        rootView.findViewById(R.id.arrowUpImage),
        rootView.findViewById(R.id.maskButton),
        rootView.findViewById(R.id.showMaskArrow),
        rootView.findViewById(R.id.maskDescription),
        rootView.findViewById(R.id.moveButton),
        rootView.findViewById(R.id.movePhotoArrow),
        rootView.findViewById(R.id.movePhotoGuide),
        rootView.findViewById(R.id.ivGotIt));
  }
}
