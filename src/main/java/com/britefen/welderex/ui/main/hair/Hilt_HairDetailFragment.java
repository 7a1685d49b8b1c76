/*
 * Attaches HairDetailFragment to Hilt's fragment component. Either onAttach overload first checks
 * or builds a context wrapper around the host, then injects the fragment through the component,
 * which is created lazily under a lock. The wrapper is reused by getContext and by the cloned
 * layout inflater, and ViewModel creation goes through a Hilt factory wrapping the default one.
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

public abstract class Hilt_HairDetailFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Holds the fix-disabled flag read at first initialization; when true, getContext skips its null
   * return after detach and keeps handing out the wrapper.
   */
  public boolean contextInitialized;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Fast path without locking; the field is volatile, so a manager built by another thread is
    // seen fully constructed.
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
    // Checked before the cast, so a second onAttach call from either overload never repeats
    // injection.
    if (!injected) {
      injected = true;
      ((HairDetailFragment_GeneratedInjector) generatedComponent()).inject((HairDetailFragment) this);
    }
  }

  public final void initializeComponentContext() {
    if (containerContext == null) {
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
    // The check passes on the first attach, when no wrapper exists yet, and on a reattach to the
    // same activity; any other case throws IllegalStateException.
    Preconditions.checkState(
        containerContextWrapper == null
            || FragmentComponentManager.findActivity(containerContextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((HairDetailFragment_GeneratedInjector) generatedComponent()).inject((HairDetailFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach both conditions hold and null comes back; once attached, the wrapper
    // built for the first host is returned.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return containerContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles Hilt ViewModels and hands any others to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment= */ this,
        /* delegateFactory= */ super.getDefaultViewModelProviderFactory());
  }

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public ContextWrapper containerContext;
}
