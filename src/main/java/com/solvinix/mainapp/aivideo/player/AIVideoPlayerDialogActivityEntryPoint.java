/*
 * Declares the activity-scoped injection hook for AIVideoPlayerDialogActivity;
 * Hilt_AIVideoPlayerDialogActivity casts its component to this interface and calls inject before
 * the superclass onCreate runs.
 */
package com.solvinix.mainapp.aivideo.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt 注入入口：声明可被 Hilt 组件注入到本页面的依赖，由 Hilt 自动实现。
 */
@OriginatingElement(
    topLevelClass = AIVideoPlayerDialogActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface AIVideoPlayerDialogActivityEntryPoint {
  void inject(AIVideoPlayerDialogActivity aIVideoPlayerDialogActivity);
}
