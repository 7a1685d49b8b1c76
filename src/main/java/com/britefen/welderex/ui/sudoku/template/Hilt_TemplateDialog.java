/*
 * Ties the sudoku template bottom sheet dialog to a Hilt fragment component. Attaching builds a
 * fragment context wrapper, then casts the lazily created component to the injector interface and
 * injects once, guarded by the injected flag. getContext, the layout inflater and the view-model
 * factory are all routed through Hilt so lookups find the component.
 */
package com.britefen.welderex.ui.sudoku.template;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TemplateDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean contextFixApplied;
   /**
    * Volatile so the first, unlocked null check in generatedComponent cannot see a partly
    * constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Set before injecting and never reset, so only the first onAttach overload to reach the check
    * injects.
    */
   public boolean injected;

   public Hilt_TemplateDialog() {
      this.componentLock = new Object();
      this.injected = false;
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final FragmentComponentManager componentManager() {
      this.generatedComponent();
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      // The second check inside the synchronized block keeps racing threads from each creating a
      // manager.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Gives null before attach, or after detach while the fix flag is false; otherwise ensures
      // the wrapper exists and returns it, even after the base context is gone.
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.contextWrapper;
      }
   }

   public final void initializeComponentContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      // In androidx, super.onAttach(Context) calls onAttach(Activity) when the host has an
      // activity, so injection can already have run before the flag check below.
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         TemplateDialog_GeneratedInjector injector = (TemplateDialog_GeneratedInjector) this.generatedComponent();
         TemplateDialog dialog = (TemplateDialog) this;
         injector.injectTemplateDialog();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A new fragment context wrapper is made for each inflater; contextWrapper is not reused.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // An existing wrapper's activity must be the one now attaching; re-attaching to a different
      // activity fails here rather than keeping an old context.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         TemplateDialog_GeneratedInjector injector = (TemplateDialog_GeneratedInjector) this.generatedComponent();
         TemplateDialog dialog = (TemplateDialog) this;
         injector.injectTemplateDialog();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt view models come from the wrapping factory; anything else falls back to the default
      // factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
