/*
 * Lets AgentActivity's fields be injected from the activity component: Hilt_AgentActivity casts
 * its component to this interface and calls inject during onCreate.
 */
package com.solvinix.mainapp.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AgentActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface AgentActivityEntryPoint {
  void inject(AgentActivity agentActivity);
}
