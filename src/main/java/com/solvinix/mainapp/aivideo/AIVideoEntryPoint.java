/*
 * Hilt entry point in the activity component; Hilt_AIVideoActivity.onCreate uses it to inject the
 * activity before super.onCreate runs.
 */
package com.solvinix.mainapp.aivideo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIVideoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIVideoEntryPoint {
  void injectActivity(AIVideoActivity activity);
}
