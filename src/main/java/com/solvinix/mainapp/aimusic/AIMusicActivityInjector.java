/*
 * Entry point installed in the activity component; Hilt_AIMusicActivity casts its component to
 * this type and calls injectActivity during onCreate.
 */
package com.solvinix.mainapp.aimusic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AIMusicActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface AIMusicActivityInjector {
    void injectActivity(AIMusicActivity activity);
}
