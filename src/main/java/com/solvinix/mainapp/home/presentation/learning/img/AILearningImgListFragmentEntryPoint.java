/*
 * Declares the injection hook that Hilt_AILearningImgListFragment calls after casting its fragment
 * component to this type, the first time it attaches.
 */
package com.solvinix.mainapp.home.presentation.learning.img;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = AILearningImgListFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface AILearningImgListFragmentEntryPoint {
   void injectFragment(AILearningImgListFragment fragment);
}
