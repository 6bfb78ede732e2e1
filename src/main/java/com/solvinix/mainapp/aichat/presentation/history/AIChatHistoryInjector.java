/*
 * Fragment-component entry point that Hilt_AIChatHistoryFragment uses to inject
 * AIChatHistoryFragment on first attach.
 */
package com.solvinix.mainapp.aichat.presentation.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIChatHistoryFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AIChatHistoryInjector {
  void inject(AIChatHistoryFragment fragment);
}
