/*
 * Builder for the fragment component. The caller must supply a non-null fragment; build then
 * passes the three ancestor components, a new HiltInstallModule and the fragment into
 * FragmentCImpl.
 */
package com.britefen.welderex;

import dagger.internal.Preconditions;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import java.util.Objects;

import hilt.HiltInstallModule;

public final class FragmentComponentBuilderImpl implements WeldeRexApplication_HiltComponents.FragmentC.Builder  {
  public final ApplicationComponentImpl appComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public Fragment fragment;

  public FragmentComponentBuilderImpl(ApplicationComponentImpl appComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final FragmentComponentBuilder fragment(Fragment fragment) {
    // A null fragment is rejected here at once with NullPointerException.
    Objects.requireNonNull(fragment);
    this.fragment = fragment;
    return this;
  }

  @Override
  public final FragmentComponent build() {
    // This throws if fragment() was never called, because the field is then still null.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentCImpl(appComponent, activityRetainedComponent, activityComponent, new HiltInstallModule(), fragment);
  }
}
