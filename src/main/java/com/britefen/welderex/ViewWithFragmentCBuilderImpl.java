/*
 * Collects the view for a view-with-fragment component, then builds that component from the
 * enclosing application, activity and fragment components. view() must be called before build().
 */
package com.britefen.welderex;

import dagger.internal.Preconditions;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import java.util.Objects;

public final class ViewWithFragmentCBuilderImpl
    implements WeldeRexApplication_HiltComponents.ViewWithFragmentC.Builder {
  public View view;

  public final ApplicationComponentImpl singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public final ActivityComponentImpl activityCImpl;

  public final FragmentCImpl fragmentCImpl;

  public ViewWithFragmentCBuilderImpl(
      ApplicationComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl,
      ActivityComponentImpl activityCImpl,
      FragmentCImpl fragmentCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  @Override
  public final ViewWithFragmentComponentBuilder view(View view) {
    // Rejects null at once, so build() can fail only when view() was never called.
    this.view = Objects.requireNonNull(view);
    return this;
  }

  @Override
  public final ViewWithFragmentComponent build() {
    // Throws IllegalStateException naming View if no view was set; the new component receives only
    // the application, activity and fragment components, not the view.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewWithFragmentCImpl(singletonCImpl, activityCImpl, fragmentCImpl);
  }
}
