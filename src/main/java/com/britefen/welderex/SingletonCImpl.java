/*
 * Declares the application-wide Dagger component, scoped as a singleton, together with the entry
 * points it exposes: application injection, initializers, fragment context handling and building
 * the activity-retained component.
 */
package com.britefen.welderex;

import com.britefen.user.di.InitializerEntryPoint;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Component
@Singleton
public abstract class SingletonCImpl
    implements WeldeRexApplication_GeneratedInjector,
        InitializerEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {
}
