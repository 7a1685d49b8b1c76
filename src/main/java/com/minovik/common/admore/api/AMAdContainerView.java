/*
 * CardView subclass whose attach, visibility and detach callbacks are final, so subclasses cannot
 * override them; each one calls the super implementation first.
 */
package com.minovik.common.admore.api;

import android.view.View;

import androidx.cardview.widget.CardView;

public class AMAdContainerView extends CardView {

    protected AMAdContainerView() {
        super(null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getVisibility();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (VISIBLE == visibility) {
            getVisibility();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
