/*
 * Base Fragment that links FeedBackWebViewFragment to Hilt. When the fragment attaches, it builds
 * a component-aware context wrapper once and injects through the component once. A
 * FragmentComponentManager, created lazily under a lock, supplies that component. getContext and
 * the layout inflater both hand out component-aware wrappers instead of the plain host context.
 * The default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package com.solveno.common.webview;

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
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FeedBackWebViewFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * True when FragmentGetContextFix reports the fix as disabled; in that case getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean contextFixApplied;
    public ContextWrapper contextWrapper;
    /**
     * Volatile so a thread that reads it outside the lock sees a fully built manager from the
     * double-checked creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the two onAttach overloads, which can both run during one attach,
     * inject only once.
     */
    public boolean injected = false;

    public Hilt_FeedBackWebViewFragment() {
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked once without the lock as a fast path, then again inside it, so two racing
        // threads never build two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public Context getContext() {
        // With no host context, returns null unless contextFixApplied is true, in which case the
        // existing wrapper is returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // Runs only while no wrapper exists, so later calls reuse the first wrapper and the flag
        // read at that time.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FeedBackWebViewFragment_GeneratedInjector injector = (FeedBackWebViewFragment_GeneratedInjector) generatedComponent();
            FeedBackWebViewFragment fragment = (FeedBackWebViewFragment) this;
            injector.injectFeedBackWebViewFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-aware wrapper, so inflation in this fragment goes
        // through that context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_FeedBackWebViewFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean contextMatches = false;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the activity now attaching, or checkState throws.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            contextMatches = true;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FeedBackWebViewFragment_GeneratedInjector injector = (FeedBackWebViewFragment_GeneratedInjector) generatedComponent();
            FeedBackWebViewFragment fragment = (FeedBackWebViewFragment) this;
            injector.injectFeedBackWebViewFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
