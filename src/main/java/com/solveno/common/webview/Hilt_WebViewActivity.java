/*
 * Base AppCompatActivity that links WebViewActivity to Hilt. The constructor registers a
 * context-available listener, an ActivityComponentManager is created lazily under a lock to supply
 * the component, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.solveno.common.webview;

import webview.WebViewActivityContextListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_WebViewActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_WebViewActivity() {
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new WebViewActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked under componentLock with a volatile field, so concurrent callers share a
        // single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
