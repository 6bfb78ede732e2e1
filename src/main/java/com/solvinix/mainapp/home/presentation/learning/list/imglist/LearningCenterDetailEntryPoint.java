/*
 * Declares the Hilt entry point used to inject LearningCenterDetailFragment's members once during
 * attach.
 */
package com.solvinix.mainapp.home.presentation.learning.list.imglist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LearningCenterDetailFragment.class)
@GeneratedEntryPoint
public interface LearningCenterDetailEntryPoint {
  void inject(LearningCenterDetailFragment learningCenterDetailFragment);
}
