/*
 * Declares the fragment-component hook through which Hilt_LearningCenterClassListFragment injects
 * LearningCenterClassListFragment, called once after casting the component to this type on first
 * attach.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LearningCenterClassListFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LearningCenterClassListFragmentEntryPoint {
    void injectFragment(LearningCenterClassListFragment learningCenterClassListFragment);
}
