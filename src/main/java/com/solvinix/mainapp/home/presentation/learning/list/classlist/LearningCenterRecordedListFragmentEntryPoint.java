/*
 * Declares the fragment-component hook used by Hilt_LearningCenterRecordedListFragment, which
 * casts its component to this type and calls injectFragment once, when the fragment first
 * attaches.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LearningCenterRecordedListFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LearningCenterRecordedListFragmentEntryPoint {
    void injectFragment(LearningCenterRecordedListFragment learningCenterRecordedListFragment);
}
