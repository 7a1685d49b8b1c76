/*
 * Base activity that lazily builds its Hilt activity component and routes ViewModel creation
 * through Hilt's factory. generatedComponent and componentManager share one manager built under
 * componentLock. The constructor registers a context-available listener with the activity.
 */
package com.britefen.welderex.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import listeners.ActivityContextAvailableListener;

public abstract class Hilt_HiltPreviewActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_HiltPreviewActivity() {
    addOnContextAvailableListener(new ActivityContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Checked again inside the lock so that threads racing here create one manager; volatile lets
    // the unlocked outer read see a fully built one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Called only for its side effect of creating the manager.
    generatedComponent();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
