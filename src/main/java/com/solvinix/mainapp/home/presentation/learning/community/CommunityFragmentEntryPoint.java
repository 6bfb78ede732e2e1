/*
 * Declares the fragment-component injection hook that Hilt_LearningCenterCommunityFragment reaches
 * by casting its component to this type and calling injectFragment once, on first attach.
 */
package com.solvinix.mainapp.home.presentation.learning.community;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LearningCenterCommunityFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface CommunityFragmentEntryPoint {
    void injectFragment(LearningCenterCommunityFragment learningCenterCommunityFragment);
}
