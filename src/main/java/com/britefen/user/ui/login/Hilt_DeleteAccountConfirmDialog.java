/*
 * Gives DeleteAccountConfirmDialog dependency injection. When the dialog attaches, the host
 * context is wrapped in a ContextWrapper bound to this fragment. The dialog is then injected once
 * through DeleteAccountConfirmDialog_GeneratedInjector, obtained from a component manager that is
 * created on first use. Both getContext and onGetLayoutInflater return contexts built on that
 * wrapper, so the fragment component can be found from them, and the default view-model factory is
 * wrapped to use it too.
 */
package com.britefen.user.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DeleteAccountConfirmDialog extends DialogFragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Filled in with the wrapper. If true, getContext hands out the wrapper even once the host
   * context is null.
   */
  public boolean needsContextFix;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read skips the lock after the first call; the second check under the lock stops
    // a racing thread from replacing a manager already created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // A detached dialog yields null here unless needsContextFix is set.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public final void initializeComponentContext() {
    // The wrapper is created only on the first attach; on later attaches the existing one stays.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // The flag is set before the injector call and is shared with the other onAttach, so the two
      // overloads never inject twice.
      injected = true;
      DeleteAccountConfirmDialog_GeneratedInjector injector =
          (DeleteAccountConfirmDialog_GeneratedInjector) generatedComponent();
      DeleteAccountConfirmDialog fragment = (DeleteAccountConfirmDialog) this;
      injector.injectDeleteAccountConfirmDialog(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for the dialog get a context wrapping this fragment, so they can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // The wrapper kept from an earlier attach must belong to the same activity; otherwise the
    // check fails.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      DeleteAccountConfirmDialog_GeneratedInjector injector =
          (DeleteAccountConfirmDialog_GeneratedInjector) generatedComponent();
      DeleteAccountConfirmDialog fragment = (DeleteAccountConfirmDialog) this;
      injector.injectDeleteAccountConfirmDialog(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
