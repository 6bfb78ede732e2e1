/*
 * Entry point in Hilt's activity component; Hilt_AIPImgActivity casts its component to this type
 * and calls inject before super.onCreate.
 */
package com.solvinix.mainapp.aipimg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIPImgActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AIPImgActivityInjector {
  void inject(AIPImgActivity activity);
}
