/*
 * Hilt_AssistantFragment casts its fragment component to this type and calls
 * injectAssistantFragment to populate AssistantFragment's fields.
 */
package com.solvinix.mainapp.home.presentation.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AssistantFragment.class)
@GeneratedEntryPoint
public interface AssistantFragmentEntryPoint {
    void injectAssistantFragment(AssistantFragment home);
}
