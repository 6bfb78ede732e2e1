/*
 * Hilt_AssistantTagFragment casts its fragment component to this interface and calls
 * injectAssistantTagFragment once, on first attach, to populate fields.
 */
package com.solvinix.mainapp.home.presentation.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface AssistantTagFragmentEntryPoint {
    void injectAssistantTagFragment(AssistantTagFragment home);
}
