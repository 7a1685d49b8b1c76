/*
 * Attaches HairMainFragment to Hilt's fragment component. On the first attach it wraps the host
 * context once, obtains the component from a lazily built manager, casts it to the main-fragment
 * entry point and calls its no-argument inject. The wrapper then serves getContext and the
 * inflater, and ViewModels are made by a Hilt factory over the default one.
 */
package com.britefen.welderex.ui.main.hair;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HairMainFragment extends Fragment implements GeneratedComponentManagerHolder {
  public boolean contextInitialized;

  /**
   * Prevents the second of the two onAttach overloads from injecting again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      HairMainFragment_GeneratedInjector injector = (HairMainFragment_GeneratedInjector) generatedComponent();
      // The cast still runs, so attaching an instance that is not a HairMainFragment throws
      // ClassCastException here.
      HairMainFragment fragment = (HairMainFragment) this;
      injector.inject();
    }
  }

  public final void initializeComponentContext() {
    if (containerContext == null) {
      // Uses the raw host context from super.getContext, not this class's override, which would
      // call back into this method before the wrapper is set.
      containerContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper containerContextWrapper = containerContext;
    // Compares the activity behind the existing wrapper with the new one; a null wrapper passes, a
    // mismatch throws IllegalStateException.
    Preconditions.checkState(
        containerContextWrapper == null
            || FragmentComponentManager.findActivity(containerContextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initializeComponentContext();
    if (!injected) {
      injected = true;
      HairMainFragment_GeneratedInjector injector = (HairMainFragment_GeneratedInjector) generatedComponent();
      HairMainFragment fragment = (HairMainFragment) this;
      injector.inject();
    }
  }

  @Override
  public Context getContext() {
    // Null before the first attach; after detach, null unless the fix flag is disabled, in which
    // case the old wrapper is returned.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return containerContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment= */ this,
        /* delegateFactory= */ super.getDefaultViewModelProviderFactory());
  }

  /**
   * Monitor for the double-checked creation in componentManager; it is final, so every thread
   * locks the same object.
   */
  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public ContextWrapper containerContext;
}
