/*
 * Entry point in Hilt's activity component; Hilt_AIMusicCreateActivity casts its component to this
 * type and calls inject at the start of onCreate.
 */
package com.solvinix.mainapp.aimusic.presentation.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIMusicCreateActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIMusicCreateActivityInjector {
  void inject(AIMusicCreateActivity activity);
}
