/*
 * Binds fragment_hair_style, the largest layout here: a LinearLayout root with twenty-four
 * children. They include the hair cut view and its edit view, a color list, three seek bars with
 * their labels, and several buttons and icons. Data flows one way: an inflate overload creates the
 * tree, bind resolves each child by id, and the private constructor stores them in final fields.
 * Nothing is looked up again, so views later swapped into the tree are not reflected in the
 * fields.
 */
package com.britefen.welderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.britefen.welderex.R;
import com.britefen.welderex.ui.style.widget.HairCutEditView;
import com.britefen.welderex.ui.style.widget.HairCutView;

/** Binding of layout fragment_hair_style. */
public final class FragmentHairStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allMoveButton;

  @NonNull
  public final ImageView allMoveIcon;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView changePhotoIcon;

  @NonNull
  public final TextView changePhotoText;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView colorPanelButton;

  @NonNull
  public final TextView colorPanelText;

  @NonNull
  public final TextView compareButton;

  /**
   * Looked up by id like the other children. getRoot returns rootView, not this field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView hairColorList;

  /**
   * The same custom widget type that DialogAdjustBinding exposes; the layout must hold a
   * HairCutEditView at this id, or the cast in bind fails.
   */
  @NonNull
  public final HairCutEditView hairCutEditView;

  @NonNull
  public final HairCutView hairCutView;

  @NonNull
  public final TextView hairMaskButton;

  @NonNull
  public final TextView maskRatioText;

  @NonNull
  public final TextView maskXText;

  @NonNull
  public final TextView maskYText;

  /**
   * ratioSeekBar, xSeekBar and ySeekBar share a type, as do maskRatioText, maskXText and
   * maskYText. bind matches each to its own id, so the order of arguments and lookups must stay
   * aligned.
   */
  @NonNull
  public final SeekBar ratioSeekBar;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final LinearLayout switchButton;

  @NonNull
  public final LinearLayout testContainer;

  /**
   * Typed FrameLayout here, while DialogAdjustBinding holds a TextView under the same field name.
   * Code shared between the two bindings cannot treat these fields as one type.
   */
  @NonNull
  public final FrameLayout whiteMaskButton;

  @NonNull
  public final SeekBar xSeekBar;

  @NonNull
  public final SeekBar ySeekBar;

  /**
   * Twenty-five parameters with long runs of TextView and ImageView. bind passes them positionally
   * in alphabetical order of id, for example hairCutEditView before hairCutView. A new view must
   * go in the same slot in both places, and a swap within one type compiles but binds the wrong
   * view.
   */
  private FragmentHairStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allMoveButton,
      @NonNull ImageView allMoveIcon,
      @NonNull TextView backButton,
      @NonNull ImageView changePhotoIcon,
      @NonNull TextView changePhotoText,
      @NonNull ImageView collectButton,
      @NonNull ImageView colorPanelButton,
      @NonNull TextView colorPanelText,
      @NonNull TextView compareButton,
      @NonNull LinearLayout container,
      @NonNull RecyclerView hairColorList,
      @NonNull HairCutEditView hairCutEditView,
      @NonNull HairCutView hairCutView,
      @NonNull TextView hairMaskButton,
      @NonNull TextView maskRatioText,
      @NonNull TextView maskXText,
      @NonNull TextView maskYText,
      @NonNull SeekBar ratioSeekBar,
      @NonNull TextView saveButton,
      @NonNull LinearLayout switchButton,
      @NonNull LinearLayout testContainer,
      @NonNull FrameLayout whiteMaskButton,
      @NonNull SeekBar xSeekBar,
      @NonNull SeekBar ySeekBar) {
    this.rootView = rootView;
    this.allMoveButton = allMoveButton;
    this.allMoveIcon = allMoveIcon;
    this.backButton = backButton;
    this.changePhotoIcon = changePhotoIcon;
    this.changePhotoText = changePhotoText;
    this.collectButton = collectButton;
    this.colorPanelButton = colorPanelButton;
    this.colorPanelText = colorPanelText;
    this.compareButton = compareButton;
    this.container = container;
    this.hairColorList = hairColorList;
    this.hairCutEditView = hairCutEditView;
    this.hairCutView = hairCutView;
    this.hairMaskButton = hairMaskButton;
    this.maskRatioText = maskRatioText;
    this.maskXText = maskXText;
    this.maskYText = maskYText;
    this.ratioSeekBar = ratioSeekBar;
    this.saveButton = saveButton;
    this.switchButton = switchButton;
    this.testContainer = testContainer;
    this.whiteMaskButton = whiteMaskButton;
    this.xSeekBar = xSeekBar;
    this.ySeekBar = ySeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHairStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The addView below attaches the root and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hair_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairStyleBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless rootView is a LinearLayout. Each of the
    // twenty-four ids must exist under it, or its field is left null, since nothing here checks.
    return new FragmentHairStyleBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.allMoveButton),
        rootView.findViewById(R.id.allMoveIcon),
        rootView.findViewById(R.id.backButton),
        rootView.findViewById(R.id.changePhotoIcon),
        rootView.findViewById(R.id.changePhotoText),
        rootView.findViewById(R.id.collectButton),
        rootView.findViewById(R.id.colorPanelButton),
        rootView.findViewById(R.id.colorPanelText),
        rootView.findViewById(R.id.compareButton),
        rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.hairColorList),
        rootView.findViewById(R.id.hairCutEditView),
        rootView.findViewById(R.id.hairCutView),
        rootView.findViewById(R.id.hairMaskButton),
        rootView.findViewById(R.id.maskRatioText),
        rootView.findViewById(R.id.maskXText),
        rootView.findViewById(R.id.maskYText),
        rootView.findViewById(R.id.ratioSeekBar),
        rootView.findViewById(R.id.saveButton),
        rootView.findViewById(R.id.switchButton),
        rootView.findViewById(R.id.testContainer),
        rootView.findViewById(R.id.whiteMaskButton),
        rootView.findViewById(R.id.xSeekBar),
        rootView.findViewById(R.id.ySeekBar));
  }
}
