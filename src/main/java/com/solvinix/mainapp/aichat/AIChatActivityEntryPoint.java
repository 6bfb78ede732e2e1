/*
 * Activity-component entry point whose inject method fills the injected members of AIChatActivity.
 * Hilt_AIChatActivity.onCreate reaches it by casting the activity's component to this interface.
 */
package com.solvinix.mainapp.aichat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIChatActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface AIChatActivityEntryPoint {
  void inject(AIChatActivity aIChatActivity);
}
