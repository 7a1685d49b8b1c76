/*
 * An activity-retained component that owns one lazily created retained lifecycle and creates
 * activity component builders. initialize wraps a provider that constructs a RetainedLifecycleImpl
 * in DoubleCheck, so getActivityRetainedLifecycle returns the same instance for the life of this
 * component. activityComponentBuilder passes this component and the application component to each
 * new builder.
 */
package com.britefen.welderex;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends WeldeRexApplication_HiltComponents.ActivityRetainedC {
  public final ApplicationComponentImpl appComponent;

  public final ActivityRetainedComponentImpl selfComponent = this;

  public Provider lifecycleProvider;

  public ActivityRetainedComponentImpl(ApplicationComponentImpl appComponent) {
    this.appComponent = appComponent;

    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider<>());
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilderImpl(appComponent, selfComponent);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }

  public static final class ActivityRetainedLifecycleProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each get() creates a new instance; the caching comes only from the DoubleCheck wrapper.
      return (T) new RetainedLifecycleImpl();
    }
  }
}
