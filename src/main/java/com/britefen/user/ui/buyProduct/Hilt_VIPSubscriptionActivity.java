/*
 * Activity base for VIPSubscriptionActivity that owns a lazily created ActivityComponentManager
 * and exposes it and its component to Hilt. The constructor registers a context-available
 * listener, and ViewModel creation is routed through Hilt's activity factory.
 */
package com.britefen.user.ui.buyProduct;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.buyproduct.observers.VipActivityContextListener;

public abstract class Hilt_VIPSubscriptionActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_VIPSubscriptionActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new VipActivityContextListener(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking shared with generatedComponent; only one manager is ever stored per
    // activity.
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
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the inherited one as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
