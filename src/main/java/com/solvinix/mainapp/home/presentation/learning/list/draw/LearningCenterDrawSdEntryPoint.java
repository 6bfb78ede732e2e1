/*
 * Declares the Hilt entry point that LearningCenterDrawSDFragment's base class casts its component
 * to, so it can inject members.
 */
package com.solvinix.mainapp.home.presentation.learning.list.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LearningCenterDrawSDFragment.class)
@GeneratedEntryPoint
public interface LearningCenterDrawSdEntryPoint {
  void inject(LearningCenterDrawSDFragment learningCenterDrawSDFragment);
}
