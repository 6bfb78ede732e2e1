/*
 * Fragment-component entry point that Hilt_CreatorChatFragment uses to inject CreatorChatFragment
 * on first attach.
 */
package com.solvinix.mainapp.aichat.presentation.creator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CreatorChatFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CreatorChatInjector {
  void inject(CreatorChatFragment fragment);
}
