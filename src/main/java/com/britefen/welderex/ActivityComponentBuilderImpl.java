/*
 * Collects the activity for a new activity component, then builds ActivityComponentImpl from both
 * parent components, fresh BillingModule and PreferencesModule instances, and that activity.
 */
package com.britefen.welderex;

import dagger.internal.Preconditions;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import app.welderex.purchase.BillingModule;
import app.welderex.purchase.PreferencesModule;

import java.util.Objects;

public final class ActivityComponentBuilderImpl implements WeldeRexApplication_HiltComponents.ActivityC.Builder  {
  public final ApplicationComponentImpl appComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public Activity activity;

  public ActivityComponentBuilderImpl(ApplicationComponentImpl appComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final ActivityComponentBuilder activity(Activity activity) {
    // A null activity is rejected here with NullPointerException. build separately checks that
    // activity() was called.
    Objects.requireNonNull(activity);
    this.activity = activity;
    return this;
  }

  @Override
  public final ActivityComponent build() {
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    // Each build creates new module instances, so two activity components never share module
    // objects.
    return new ActivityComponentImpl(appComponent, activityRetainedComponent, new BillingModule(), new PreferencesModule(), activity);
  }
}
