/*
 * Fragment-component entry point that Hilt_AIChatHistorySearchFragment calls once, on first
 * attach, to inject AIChatHistorySearchFragment.
 */
package com.solvinix.mainapp.aichat.presentation.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIChatHistorySearchFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AIChatHistorySearchInjector {
  void inject(AIChatHistorySearchFragment fragment);
}
