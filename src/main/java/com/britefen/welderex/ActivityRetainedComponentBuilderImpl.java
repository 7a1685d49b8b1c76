/*
 * Builder for the activity-retained component; build needs only the application component.
 */
package com.britefen.welderex;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ActivityRetainedComponentBuilderImpl implements WeldeRexApplication_HiltComponents.ActivityRetainedC.Builder  {
  public final ApplicationComponentImpl appComponent;

  public ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    // The holder is not stored; the call only returns this for chaining.
    return this;
  }

  @Override
  public final ActivityRetainedComponent build() {
    return new ActivityRetainedComponentImpl(appComponent);
  }
}
