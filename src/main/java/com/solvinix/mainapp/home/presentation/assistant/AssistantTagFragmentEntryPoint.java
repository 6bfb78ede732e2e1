/*
 * Hilt_AssistantTagFragment casts its fragment component to this interface and calls
 * injectAssistantTagFragment once, on first attach, to populate fields.
 */
package com.solvinix.mainapp.home.presentation.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AssistantTagFragment.class)
@GeneratedEntryPoint
public interface AssistantTagFragmentEntryPoint {
    void injectAssistantTagFragment(AssistantTagFragment home);
}
