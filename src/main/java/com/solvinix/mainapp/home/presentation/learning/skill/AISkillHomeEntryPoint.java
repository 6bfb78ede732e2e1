/*
 * Declares the Hilt entry point used to inject AISkillHomeFragment's members when it attaches.
 */
package com.solvinix.mainapp.home.presentation.learning.skill;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface AISkillHomeEntryPoint {
  void inject(AISkillHomeFragment aISkillHomeFragment);
}
