/*
 * Lets HomeActivity's fields be injected from the activity component; Hilt_HomeActivity casts its
 * component to this interface and calls inject in onCreate.
 */
package com.solvinix.mainapp.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface HomeActivityEntryPoint {
  void inject(HomeActivity homeActivity);
}
