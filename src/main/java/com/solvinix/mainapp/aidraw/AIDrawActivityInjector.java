/*
 * Entry point installed in the activity component; Hilt_AIDrawActivity casts its component to this
 * type and calls inject from onCreate.
 */
package com.solvinix.mainapp.aidraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIDrawActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIDrawActivityInjector {
  void inject(AIDrawActivity activity);
}
