/*
 * Entry point installed in the fragment component. Hilt_AssistantChatFragment calls inject once,
 * on first attach, to fill AssistantChatFragment's injected members.
 */
package com.solvinix.mainapp.aichat.presentation.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AssistantChatFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AssistantChatInjector {
  void inject(AssistantChatFragment fragment);
}
