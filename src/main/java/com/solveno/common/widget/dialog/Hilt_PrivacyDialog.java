/*
 * Base DialogFragment that links PrivacyDialog to Hilt. When the dialog attaches, it creates a
 * component-aware context wrapper once and injects through the component once. A
 * FragmentComponentManager, built lazily under a lock, supplies that component. getContext and the
 * layout inflater hand out component-aware wrappers. The default ViewModel factory is wrapped by
 * Hilt's fragment factory.
 */
package com.solveno.common.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PrivacyDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Holds whether FragmentGetContextFix reports the fix as disabled; when true, getContext
     * returns the wrapper even with no host context.
     */
    public boolean contextFixApplied;
    public ContextWrapper contextWrapper;
    /**
     * Volatile so a reader outside componentLock sees the finished manager published by the
     * double-checked block.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the inject call, so a second onAttach overload running in the same attach
     * skips injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating a manager.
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
        // A detached dialog gets null here unless contextFixApplied is set, in which case the
        // wrapper is returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // The wrapper and the flag are set together only once, on the first call that finds no
        // wrapper.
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
            PrivacyDialog_GeneratedInjector injector = (PrivacyDialog_GeneratedInjector) generatedComponent();
            PrivacyDialog dialog = (PrivacyDialog) this;
            injector.injectPrivacyDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation uses a clone whose context is a component-aware wrapper around the original
        // inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean contextMatches = false;
        // The first attach has no wrapper yet; a later attach must come from the same activity the
        // wrapper was made for, or checkState throws.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            contextMatches = true;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            PrivacyDialog_GeneratedInjector injector = (PrivacyDialog_GeneratedInjector) generatedComponent();
            PrivacyDialog dialog = (PrivacyDialog) this;
            injector.injectPrivacyDialog();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
