/*
 * Declares the Hilt entry point used to inject AISkillListFragment's members when it attaches.
 */
package com.solvinix.mainapp.home.presentation.learning.skill;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AISkillListFragment.class)
@GeneratedEntryPoint
public interface AISkillListEntryPoint {
  void inject(AISkillListFragment aISkillListFragment);
}
