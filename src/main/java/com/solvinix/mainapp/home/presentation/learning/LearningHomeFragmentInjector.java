/*
 * Entry point the component implements, used by Hilt_LearningHomeFragment to inject the fragment's
 * fields.
 */
package com.solvinix.mainapp.home.presentation.learning;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LearningHomeFragment.class)
@GeneratedEntryPoint
public interface LearningHomeFragmentInjector {
    void inject(LearningHomeFragment learningHomeFragment);
}
