/*
 * Base ConstraintLayout for HairCutView that injects its members while the view is being
 * constructed. Both constructors call inject() after the ConstraintLayout constructor returns.
 * componentManager() and generatedComponent() create the ViewComponentManager lazily, without
 * locking, and share one instance.
 */
package com.britefen.welderex.ui.style.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_HairCutView extends ConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_HairCutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_HairCutView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    public final void inject() {
        // The injected flag makes this run at most once per view, so a later call does nothing.
        // The manager is created here if neither accessor has built it yet.
        if (!injected) {
            injected = true;
            if (componentManager == null) {
                componentManager = new ViewComponentManager(this, true);
            }
            ((HairCutView_GeneratedInjector) componentManager.generatedComponent()).inject((HairCutView) this);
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
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, true);
        }
        return componentManager.generatedComponent();
    }
}
