/*
 * Fragment base that ties VIPSubscriptionFragment to Hilt. On attach it wraps the host context,
 * lazily builds a FragmentComponentManager and runs the injector once. getContext and
 * onGetLayoutInflater expose wrappers bound to this fragment, and the default ViewModel factory
 * goes through Hilt. The two onAttach overloads share componentContext, componentManager and the
 * injected flag, so the first one to run does the setup.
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

import v3.e0_2;

public abstract class Hilt_VIPSubscriptionFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * No-argument constructor, so the fragment can be created without a layout id.
   */
  public Hilt_VIPSubscriptionFragment() {}

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field is re-read under the lock so only one manager is
    // created.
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
    // Returns null while there is no base context, unless contextFixed was recorded, in which case
    // the existing wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads contextFixed; later attaches reuse both.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // The superclass attach runs first so super.getContext() is set before wrapping.
    super.onAttach(context);
    initializeComponentContext();
    // The flag is set before inject so either overload injects at most once per instance.
    if (!injected) {
      injected = true;
      VIPSubscriptionFragment_GeneratedInjector injector = (VIPSubscriptionFragment_GeneratedInjector) generatedComponent();
      // Fails fast if this is not the expected fragment subclass.
      VIPSubscriptionFragment fragment = (VIPSubscriptionFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-bound wrapper so views inflated here see this fragment's
    // component.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  /**
   * Passes the layout id up to Fragment, which inflates that layout in its default onCreateView.
   */
  public Hilt_VIPSubscriptionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // The condition holds when nothing was wrapped yet or the wrapper resolves to this same
    // activity; otherwise the instance is being attached to a second activity.
    e0_2.c(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      VIPSubscriptionFragment_GeneratedInjector injector = (VIPSubscriptionFragment_GeneratedInjector) generatedComponent();
      VIPSubscriptionFragment fragment = (VIPSubscriptionFragment) this;
      injector.inject();
    }
  }

  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the inherited factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
