/*
 * Bottom-sheet dialog base that connects the fragment to Hilt. On attach it wraps the host
 * context, lazily creates a FragmentComponentManager and runs the injector once. getContext and
 * onGetLayoutInflater hand out wrappers tied to this fragment, and ViewModel lookups go through
 * Hilt's default factory. Both onAttach overloads share componentContext, componentManager and the
 * injected flag, so whichever runs first does the setup and the other skips it.
 */
package com.britefen.user.ui.buyProduct;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import v3.e0_2;

public abstract class Hilt_BuyDialogFragment1 extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field: the lock is taken only while no manager
    // exists, so racing first calls still create a single manager.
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
    // With no base context (before attach or after detach) null is returned, unless contextFixed
    // was set, in which case the earlier wrapper keeps being returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Runs its body once per instance; later attaches keep the first wrapper and the flag read
    // from that first base context.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // The superclass attaches first so that super.getContext() is non-null when the wrapper is
    // built.
    super.onAttach(context);
    initializeComponentContext();
    // The flag is set before inject, so injection runs at most once even if both overloads or
    // repeated attaches occur.
    if (!injected) {
      injected = true;
      BuyDialogFragment1_GeneratedInjector injector = (BuyDialogFragment1_GeneratedInjector) generatedComponent();
      // Fails fast if this is not the expected fragment subclass.
      BuyDialogFragment1 fragment = (BuyDialogFragment1) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but swaps in a wrapper, so views inflated for this
    // fragment resolve against its component.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // The condition holds when nothing was wrapped yet or the wrapper still resolves to this same
    // activity; a different activity means the instance was reattached elsewhere.
    e0_2.c(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BuyDialogFragment1_GeneratedInjector injector = (BuyDialogFragment1_GeneratedInjector) generatedComponent();
      BuyDialogFragment1 fragment = (BuyDialogFragment1) this;
      injector.inject();
    }
  }

  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, which stays available as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
