/*
 * Entry point installed in the activity component. The activity's base class casts its component
 * to this type to inject it in onCreate.
 */
package com.solvinix.mainapp.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscriptionCenterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubscriptionCenterActivityInjector {
  void inject(SubscriptionCenterActivity activity);
}
