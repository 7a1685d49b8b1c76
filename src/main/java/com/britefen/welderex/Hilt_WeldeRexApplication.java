/*
 * Owns the app-wide Hilt component. Its component manager is given a supplier that builds
 * ApplicationComponentImpl from a context module wrapping this application plus eight newly
 * created modules. onCreate obtains the component through generatedComponent and injects the
 * WeldeRexApplication subclass once, before super.onCreate runs.
 */
package com.britefen.welderex;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.britefen.user.di.ApiServiceModule;
import com.britefen.user.di.ApplicationModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.welderex.purchase.AnalyticsModule;
import app.welderex.purchase.ConfigModule;
import app.welderex.purchase.DatabaseModule;
import app.welderex.purchase.NetworkModule;
import app.welderex.purchase.ReviewModule;
import app.welderex.purchase.StorageModule;

public abstract class Hilt_WeldeRexApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * The supplier only describes how to build the component; the manager calls it when the
     * component is requested, as generatedComponent in onCreate does.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            // The context module holds the outer application instance, not the anonymous supplier.
            ApplicationContextModule contextModule = new ApplicationContextModule(Hilt_WeldeRexApplication.this);
            AnalyticsModule analyticsModule = new AnalyticsModule();
            ConfigModule configModule = new ConfigModule();
            ApiServiceModule apiServiceModule = new ApiServiceModule();
            DatabaseModule databaseModule = new DatabaseModule();
            NetworkModule networkModule = new NetworkModule();
            ApplicationModule applicationModule = new ApplicationModule();
            ReviewModule reviewModule = new ReviewModule();
            StorageModule storageModule = new StorageModule();
            // The argument order must match the ApplicationComponentImpl constructor, with
            // contextModule in fifth position.
            return new ApplicationComponentImpl(analyticsModule, configModule, apiServiceModule, databaseModule, contextModule, networkModule, applicationModule, reviewModule, storageModule);
        }
    });

    public boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The flag stops a repeated onCreate call from injecting twice.
        if (!injected) {
            injected = true;
            // These casts throw ClassCastException if the component does not implement the
            // injector or this instance is not a WeldeRexApplication.
            WeldeRexApplication_GeneratedInjector injector = ((WeldeRexApplication_GeneratedInjector) generatedComponent());
            WeldeRexApplication application = ((WeldeRexApplication) this);
            injector.inject(application);
        }
        // Injection comes first, so the injected fields are already set when super.onCreate runs.
        super.onCreate();
    }
}
