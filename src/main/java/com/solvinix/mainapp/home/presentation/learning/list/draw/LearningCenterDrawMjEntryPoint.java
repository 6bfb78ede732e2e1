/*
 * Declares the Hilt entry point whose inject method fills LearningCenterDrawMJFragment's injected
 * members during attach.
 */
package com.solvinix.mainapp.home.presentation.learning.list.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LearningCenterDrawMJFragment.class)
@GeneratedEntryPoint
public interface LearningCenterDrawMjEntryPoint {
  void inject(LearningCenterDrawMJFragment learningCenterDrawMJFragment);
}
