/*
 * Injection entry point installed in the activity component. Hilt_NewHomeActivity's onCreate calls
 * it to fill NewHomeActivity's members.
 */
package com.solvinix.mainapp.newhome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NewHomeActivity.class)
@GeneratedEntryPoint
public interface NewHomeEntryPoint {
    void inject(NewHomeActivity newHomeActivity);
}
