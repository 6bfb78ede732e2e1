/*
 * Singleton-scoped root Dagger component. It exposes the application's inject method and the
 * builder entry point for activity-retained components.
 */
package com.solvinix.mainapp;

import dagger.Component;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import javax.inject.Singleton;

@Component
@Singleton
public abstract class AppComponent implements AppEntryPoint,
            ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
