/*
 * Declares the fragment-scoped injection hook for AIVideoHomeFragment; Hilt_AIVideoHomeFragment
 * casts its component to this interface and calls inject on the first attach.
 */
package com.solvinix.mainapp.aivideo.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt 注入入口：声明可被 Hilt 组件注入到本页面的依赖，由 Hilt 自动实现。
 */
@OriginatingElement(
    topLevelClass = AIVideoHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIVideoHomeFragmentEntryPoint {
  void inject(AIVideoHomeFragment aIVideoHomeFragment);
}
