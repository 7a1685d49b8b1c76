/*
 * Holds views that the caller has already resolved for one widget_new_product_by_time tree: the
 * root, an inner container, and the title, price, old price and price tip text views. Nothing is
 * inflated or looked up here. The constructor stores what it is given, and getRoot returns the
 * root.
 */
package com.britefen.user.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout widget_new_product_by_time; the card view looks its children up and builds it. */
public final class WidgetNewProductByTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTip;

  @NonNull
  public final TextView title;

  /**
   * Each argument is stored exactly as passed, so the caller decides which view fills each slot.
   */
  public WidgetNewProductByTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull TextView priceTip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.oldPrice = oldPrice;
    this.price = price;
    this.priceTip = priceTip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
