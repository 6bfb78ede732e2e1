/*
 * Injection entry point installed in the fragment component. Hilt_NewHomeLearningFragment's
 * inject() calls it to fill NewHomeLearningFragment's members.
 */
package com.solvinix.mainapp.newhome.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NewHomeLearningFragment.class)
@GeneratedEntryPoint
public interface NewHomeLearningEntryPoint {
    void inject(NewHomeLearningFragment newHomeLearningFragment);
}
