/*
 * Declares the Hilt entry point through which AINewsFragment's members are injected.
 */
package com.solvinix.mainapp.home.presentation.learning.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AINewsFragment.class)
@GeneratedEntryPoint
public interface AINewsEntryPoint {
  void inject(AINewsFragment aINewsFragment);
}
