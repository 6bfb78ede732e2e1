/*
 * Fragment-component entry point that Hilt_HistoryChatFragment uses to inject HistoryChatFragment
 * on first attach.
 */
package com.solvinix.mainapp.aichat.presentation.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistoryChatFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistoryChatInjector {
  void inject(HistoryChatFragment fragment);
}
