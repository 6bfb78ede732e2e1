/*
 * Entry point installed in the activity component; Hilt_AIMusicNewActivity casts its component to
 * this type and calls injectActivity during onCreate.
 */
package com.solvinix.mainapp.aimusic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AIMusicNewActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface AIMusicNewActivityInjector {
    void injectActivity(AIMusicNewActivity activity);
}
