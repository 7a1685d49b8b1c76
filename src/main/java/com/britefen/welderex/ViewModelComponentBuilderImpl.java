/*
 * Collects the inputs for a view-model component and then builds it. savedStateHandle has to be
 * supplied before build, while viewModelLifecycle is accepted and discarded. The built component
 * shares the application and retained components passed to the constructor.
 */
package com.britefen.welderex;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class ViewModelComponentBuilderImpl implements WeldeRexApplication_HiltComponents.ViewModelC.Builder {
    public SavedStateHandle savedStateHandle;

    public final ApplicationComponentImpl applicationComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl) {

        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws here at once, not later in build.
        Objects.requireNonNull(handle);
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // Returns itself without storing the lifecycle, so the built component never receives it.
        return this;
    }

    @Override
    public final ViewModelComponent build() {
      // Throws IllegalStateException naming SavedStateHandle when savedStateHandle was never set.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(applicationComponentImpl, activityRetainedComponentImpl, savedStateHandle);
    }
}
