/*
 * Sets up dependency injection for SplashAdShowActivity. The constructor registers a listener that
 * injects the activity once a context exists. The component manager is built on first use and then
 * shared by generatedComponent and that injection. The default view-model factory is wrapped so
 * view models can draw on the activity's component.
 */
package com.britefen.ad;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SplashAdShowActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * SplashAdShowActivityContextListener sets this flag, so the activity is injected at most
     * once.
     */
    public boolean injected = false;

    public Hilt_SplashAdShowActivity() {
        super();
        addOnContextAvailableListener(new SplashAdShowActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check keeps two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
