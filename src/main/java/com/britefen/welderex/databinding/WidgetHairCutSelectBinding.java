/*
 * Collects the views of the widget_hair_cut_select layout: a LinearLayout root, four TextViews, a
 * MagicIndicator, a RecyclerView and a plain View. Only the three-argument inflate is offered; it
 * inflates, attaches when asked and passes the root to bind. bind finds the seven children by id
 * once, and the private constructor stores them in final fields, so the binding stays tied to that
 * one tree.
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
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of layout widget_hair_cut_select. */
public final class WidgetHairCutSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView femaleButton;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView maleButton;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a plain View, so only View operations such as visibility or alpha apply without a
   * cast.
   */
  @NonNull
  public final View recyclerViewShadow;

  private WidgetHairCutSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView femaleButton, @NonNull TextView femaleText,
      @NonNull MagicIndicator indicator, @NonNull TextView maleButton,
      @NonNull TextView maleText, @NonNull RecyclerView recyclerView,
      @NonNull View recyclerViewShadow) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.femaleText = femaleText;
    this.indicator = indicator;
    this.maleButton = maleButton;
    this.maleText = maleText;
    this.recyclerView = recyclerView;
    this.recyclerViewShadow = recyclerViewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHairCutSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_hair_cut_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHairCutSelectBinding bind(@NonNull View rootView) {
    // femaleButton, femaleText, maleButton and maleText are all TextViews. Their argument order
    // must follow the constructor, or the fields receive the wrong views.
    return new WidgetHairCutSelectBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.femaleButton),
        rootView.findViewById(R.id.femaleText),
        rootView.findViewById(R.id.indicator),
        rootView.findViewById(R.id.maleButton),
        rootView.findViewById(R.id.maleText),
        rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.recyclerViewShadow));
  }
}
