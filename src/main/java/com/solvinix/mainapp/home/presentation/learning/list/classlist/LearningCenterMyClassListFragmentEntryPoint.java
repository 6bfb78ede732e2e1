/*
 * Declares the injection hook for LearningCenterMyClassListFragment, installed in the fragment
 * component; Hilt_LearningCenterMyClassListFragment casts its component to this type and calls
 * injectFragment once, on first attach.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LearningCenterMyClassListFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LearningCenterMyClassListFragmentEntryPoint {
    void injectFragment(LearningCenterMyClassListFragment learningCenterMyClassListFragment);
}
