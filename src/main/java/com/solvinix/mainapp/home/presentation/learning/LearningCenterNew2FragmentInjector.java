/*
 * Entry point the fragment component implements, so Hilt_LearningCenterNew2Fragment can cast it
 * and inject the fragment.
 */
package com.solvinix.mainapp.home.presentation.learning;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LearningCenterNew2Fragment.class)
@GeneratedEntryPoint
public interface LearningCenterNew2FragmentInjector {
    void inject(LearningCenterNew2Fragment learningCenterNew2Fragment);
}
