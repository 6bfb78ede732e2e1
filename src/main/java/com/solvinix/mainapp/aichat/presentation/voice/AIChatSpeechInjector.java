/*
 * Entry point installed in the fragment component; Hilt_AIChatSpeechFragment casts its component
 * to this type to inject the fragment on first attach.
 */
package com.solvinix.mainapp.aichat.presentation.voice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIChatSpeechFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIChatSpeechInjector {
  void inject(AIChatSpeechFragment fragment);
}
