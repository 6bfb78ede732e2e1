/*
 * Entry point the component implements, used by Hilt_LearningHomeFragment to inject the fragment's
 * fields.
 */
package com.solvinix.mainapp.home.presentation.learning;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface LearningHomeFragmentInjector {
    void inject(LearningHomeFragment learningHomeFragment);
}
