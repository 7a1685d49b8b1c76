/*
 * Adds Hilt injection to SplashFragment. On attach it wraps the host context, creates a single
 * component manager on first use, and injects the subclass through the generated component.
 * getContext and onGetLayoutInflater both hand out the wrapped context, so inflated views see the
 * fragment's component. The default ViewModel factory is routed through Hilt. Both onAttach
 * overloads share the injected flag, so whichever runs first performs the injection.
 */
package com.britefen.ad.ui;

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

public abstract class Hilt_SplashFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * This wrapper is created once by initializeComponentContext and returned by getContext for as
     * long as the fragment lives.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * This flag is set only together with contextWrapper, from FragmentGetContextFix. When it is
     * true, getContext keeps returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextFixed;

    /**
     * The field is volatile so that the unlocked read in componentManager sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * This flag ensures inject runs at most once, even if both onAttach overloads fire.
     */
    public boolean injected = false;

    public Hilt_SplashFragment() {
        super();
    }

    public Hilt_SplashFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Uses double-checked locking: the outer check is the lock-free fast path, and the inner
        // check keeps two threads from each creating a manager.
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
        // The early return gives null before attach. If contextFixed is true, a wrapper already
        // exists, so the initializer below does not rebuild it from a null base context.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            // The wrapper is built from the fragment's own base context, and the fix flag is read
            // from that same context at that same moment.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException unless the component implements the injector and
            // this instance is a SplashFragment.
            SplashFragment_GeneratedInjector injector = ((SplashFragment_GeneratedInjector) generatedComponent());
            SplashFragment fragment = ((SplashFragment) this);
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt context wrapper, so views inflated by this fragment can
        // be injected from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached again to a different activity.
        ViewComponentManager.FragmentContextWrapper wrappedContext = contextWrapper;
        // checkState throws IllegalStateException when the existing wrapper's activity is not the
        // new one. A first attach passes because the wrapper is still null.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SplashFragment_GeneratedInjector injector = ((SplashFragment_GeneratedInjector) generatedComponent());
            SplashFragment fragment = ((SplashFragment) this);
            injector.inject(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory, which returns the factory used
        // for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
