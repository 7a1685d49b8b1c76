/*
 * Attaches CollectionFragment to Hilt's fragment component. The first attach wraps the host
 * context, casts the lazily built component to the collection injector and injects the fragment
 * once. That wrapper then backs getContext and the layout inflater, and ViewModels come from a
 * Hilt factory layered over the default one.
 */
package com.britefen.welderex.ui.main.collection;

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

public abstract class Hilt_CollectionFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * True only when the get-context fix flag is disabled; getContext then returns the wrapper even
   * after the host context is gone.
   */
  public boolean contextInitialized;

  /**
   * Both onAttach overloads can run for one attach, and this flag keeps injection to a single
   * call.
   */
  public boolean injected = false;

  /**
   * Lazily creates the component manager and returns its generated component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists; the second check inside the lock
    // stops two threads each creating one.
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
      ((CollectionFragment_GeneratedInjector) generatedComponent()).inject((CollectionFragment) this);
    }
  }

  public final void initializeComponentContext() {
    // Runs its body only once per instance, so the wrapper and the flag stay bound to the first
    // host context for the fragment's life.
    if (containerContext == null) {
      containerContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper lets views inflated by this fragment resolve against its component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper containerContextWrapper = containerContext;
    // Throws IllegalStateException when an existing wrapper belongs to a different activity, as
    // when a fragment instance is kept across activity recreation.
    Preconditions.checkState(
        containerContextWrapper == null
            || FragmentComponentManager.findActivity(containerContextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((CollectionFragment_GeneratedInjector) generatedComponent()).inject((CollectionFragment) this);
    }
  }

  @Override
  public Context getContext() {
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

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public ContextWrapper containerContext;
}
