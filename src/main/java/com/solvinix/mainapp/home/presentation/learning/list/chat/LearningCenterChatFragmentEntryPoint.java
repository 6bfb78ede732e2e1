/*
 * Declares the injection hook installed in the fragment component; Hilt_LearningCenterChatFragment
 * casts its component to this type and calls injectFragment on first attach.
 */
package com.solvinix.mainapp.home.presentation.learning.list.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LearningCenterChatFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LearningCenterChatFragmentEntryPoint {
    void injectFragment(LearningCenterChatFragment learningCenterChatFragment);
}
