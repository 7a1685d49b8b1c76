/*
 * Base dialog fragment that attaches the image viewer fragment to Hilt. On attach it builds a
 * context wrapper tied to the fragment's component, then runs the entry point's inject once.
 * getContext and the layout inflater hand out that wrapper instead of the host context. The
 * component manager is created lazily under a lock and shared afterwards, and view models come
 * from Hilt's fragment factory wrapping the default one.
 */
package com.britefen.welderex.ui.main.imageViewer;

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

public abstract class Hilt_ImageViewerFragment extends DialogFragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Holds whether FragmentGetContextFix reports the fix disabled for the host. When true,
   * getContext keeps returning the wrapper even after the host context is gone.
   */
  public boolean needsContextFix;

  public Hilt_ImageViewerFragment() {}

  public Hilt_ImageViewerFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    // With no host context and the flag false, null is returned, as for an unattached fragment;
    // otherwise the cached wrapper is returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public final void initializeComponentContext() {
    // The wrapper is built only once, so a later attach reuses the first one. That is why
    // onAttach(Activity) checks that it still points at the same activity.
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
    // Both onAttach overloads can run for a single attach, so this flag limits injection to one
    // pass.
    if (!injected) {
      injected = true;
      ImageViewerFragment_GeneratedInjector injector =
          (ImageViewerFragment_GeneratedInjector) generatedComponent();
      ImageViewerFragment fragment = (ImageViewerFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper makes views inflated for this fragment see the fragment's component
    // context rather than the bare activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ImageViewerFragment_GeneratedInjector injector =
          (ImageViewerFragment_GeneratedInjector) generatedComponent();
      ImageViewerFragment fragment = (ImageViewerFragment) this;
      injector.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
