/*
 * Dagger subcomponent for Hilt's activity-retained scope. It implements the activity component
 * builder entry point, which activities use to build their ActivityComponent.
 */
package com.solvinix.mainapp;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

@Subcomponent
@ActivityRetainedScoped
public abstract class ActivityRetainedSubcomponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
