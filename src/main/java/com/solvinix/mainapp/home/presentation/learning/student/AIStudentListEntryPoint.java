/*
 * Declares the injection method that the fragment component implements. Hilt_AIStudentListFragment
 * casts its component to this type to inject AIStudentListFragment.
 */
package com.solvinix.mainapp.home.presentation.learning.student;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIStudentListFragment.class)
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@GeneratedEntryPoint
public interface AIStudentListEntryPoint {

  void injectAIStudentListFragment(AIStudentListFragment fragment);
}
