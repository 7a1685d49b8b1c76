package com.britefen.welderex.ui.style.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.ui.BaseView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of HairCutEditView (a view with fragment bindings): injection runs inside the
 * constructors, so the injected bitmaps are set before the subclass constructor body runs.
 */
public abstract class Hilt_HairCutEditView extends BaseView implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_HairCutEditView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((HairCutEditView_GeneratedInjector) generatedComponent()).inject((HairCutEditView) this);
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, true);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
