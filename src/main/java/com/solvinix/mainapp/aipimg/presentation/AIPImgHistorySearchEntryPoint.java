/*
 * Hilt entry point installed in the fragment component; Hilt_AIPImgHistorySearchFragment uses it
 * to inject its fields.
 */
package com.solvinix.mainapp.aipimg.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIPImgHistorySearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIPImgHistorySearchEntryPoint {
  /**
   * Called once per fragment instance, on its first attach.
   */
  void injectHistorySearchFragment(AIPImgHistorySearchFragment fragment);
}
