/*
 * Declares the injection method that the fragment component implements.
 * Hilt_AIStudentDetailFragment casts its component to this type to inject AIStudentDetailFragment.
 */
package com.solvinix.mainapp.home.presentation.learning.student;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIStudentDetailFragment.class)
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@GeneratedEntryPoint
public interface AIStudentDetailEntryPoint {

  void injectAIStudentDetailFragment(AIStudentDetailFragment fragment);
}
