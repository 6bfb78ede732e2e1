/*
 * Fragment-component entry point through which Hilt_NewChatFragment injects NewChatFragment on its
 * first attach.
 */
package com.solvinix.mainapp.aichat.presentation.newchat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewChatFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface NewChatInjector {
  void inject(NewChatFragment fragment);
}
