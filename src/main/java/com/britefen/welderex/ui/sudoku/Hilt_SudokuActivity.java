/*
 * Base AppCompatActivity for SudokuActivity that builds its ActivityComponentManager lazily and
 * wraps the default view-model factory. generatedComponent() creates the manager once, using
 * double-checked locking on componentManagerLock; the volatile field makes the built manager
 * visible to other threads.
 */
package com.britefen.welderex.ui.sudoku;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import hairstyle.ContextAvailableListener;

public abstract class Hilt_SudokuActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SudokuActivity() {
        super();
        // Registered in the constructor so that the listener is in place before onCreate, where
        // ComponentActivity delivers context-available callbacks.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }
}
