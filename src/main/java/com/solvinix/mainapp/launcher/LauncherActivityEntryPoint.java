/*
 * Declares the method the activity component implements to inject LauncherActivity.
 * Hilt_LauncherActivity calls it from onCreate.
 */
package com.solvinix.mainapp.launcher;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LauncherActivity.class)
@dagger.hilt.InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@GeneratedEntryPoint
public interface LauncherActivityEntryPoint {

  void injectLauncherActivity(LauncherActivity activity);
}
