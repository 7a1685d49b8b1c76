/*
 * Plain fragment base that ties NewVIPSubscriptionFragment to Hilt. Attaching builds a context
 * wrapper through FragmentComponentManager.createContextWrapper, lazily creates the component
 * manager and runs the injector once. getContext and onGetLayoutInflater return wrappers bound to
 * this fragment, and the default ViewModel factory is routed through Hilt. Both onAttach overloads
 * share componentContext, componentManager and the injected flag, so only the first attach
 * injects.
 */
package com.britefen.user.ui.buyProduct;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NewVIPSubscriptionFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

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
  public final Object generatedComponent() {
    // Same double-checked locking: the volatile field is read again under the lock, so concurrent
    // first calls cannot create two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when there is no base context, unless contextFixed was set at initialization,
    // in which case the stored wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The returned wrapper is cast to FragmentContextWrapper because the field and the
      // onAttach(Activity) check use that type; it is created only on the first call.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // The superclass attach must complete first so super.getContext() has a value to wrap.
    super.onAttach(context);
    initializeComponentContext();
    // Setting the flag before inject keeps injection to a single run per instance.
    if (!injected) {
      injected = true;
      NewVIPSubscriptionFragment_GeneratedInjector injector = (NewVIPSubscriptionFragment_GeneratedInjector) generatedComponent();
      // Fails fast if this is not the expected fragment subclass.
      NewVIPSubscriptionFragment fragment = (NewVIPSubscriptionFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call clones a fresh inflater whose context is wrapped for this fragment, so inflated
    // views can reach the fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // Preconditions.checkState throws IllegalStateException with this message when the existing
    // wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      NewVIPSubscriptionFragment_GeneratedInjector injector = (NewVIPSubscriptionFragment_GeneratedInjector) generatedComponent();
      NewVIPSubscriptionFragment fragment = (NewVIPSubscriptionFragment) this;
      injector.inject();
    }
  }

  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's fragment factory, passing the inherited factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
