/*
 * Abstract base activity that lazily builds a single ActivityComponentManager per instance and
 * returns the component that manager yields. It wraps the default ViewModel factory using
 * DefaultViewModelFactories. A WXPayEntryContextListener is registered in the constructor so that
 * it runs when the context becomes available.
 */
package com.britefen.welderex.wxapi;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import listeners.WXPayEntryContextListener;

public abstract class Hilt_WXPayEntryActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
   public volatile ActivityComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   public Hilt_WXPayEntryActivity() {
      this.addOnContextAvailableListener(new WXPayEntryContextListener(this));
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Running generatedComponent first ensures the manager exists before the field is returned.
      generatedComponent();
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      // The volatile field with a second check inside the lock prevents two threads from each
      // creating their own manager.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
