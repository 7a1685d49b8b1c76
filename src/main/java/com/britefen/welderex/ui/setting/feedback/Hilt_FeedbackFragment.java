/*
 * Gives FeedbackFragment its Hilt wiring: attaching wraps the host context, creates the
 * FragmentComponentManager on first use and calls injectFeedbackFragment on its component at most
 * once. The wrapped context, the inflater and the ViewModel factory all come from that component,
 * and the wrapper is built from super.getContext(), so the host must be attached first.
 */
package com.britefen.welderex.ui.setting.feedback;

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

public abstract class Hilt_FeedbackFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixed;
    /**
     * Read without the lock once created; volatile ensures another thread sees the manager only
     * after it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FeedbackFragment() {
    }

    public Hilt_FeedbackFragment(int i) {
        super(i);
    }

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
    public Context getContext() {
        // A null base context with the flag false, as before attach, gives null, so no wrapper is
        // built from a missing context.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and later attaches reuse it, which is why the
        // Activity overload checks that the activity still matches.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        // super.onAttach must come first, because it sets the base context that
        // initializeComponentContext reads.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FeedbackFragment_GeneratedInjector) generatedComponent()).injectFeedbackFragment();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FeedbackFragment_GeneratedInjector) generatedComponent()).injectFeedbackFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned with a fragment-bound wrapper so views inflated in this fragment resolve bindings
        // from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds its own injected ViewModels and passes any other class on to the
        // default factory given here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
