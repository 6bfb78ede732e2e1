/*
 * Declares the Hilt entry point through which AINewsFragment's members are injected.
 */
package com.solvinix.mainapp.home.presentation.learning.news;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface AINewsEntryPoint {
  void inject(AINewsFragment aINewsFragment);
}
