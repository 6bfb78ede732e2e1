/*
 * Hilt entry point installed in the fragment component; Hilt_AIPImgHomeFragment uses it to inject
 * its fields.
 */
package com.solvinix.mainapp.aipimg.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIPImgHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIPImgHomeEntryPoint {
  /**
   * Called once per fragment instance, on its first attach.
   */
  void injectHomeFragment(AIPImgHomeFragment fragment);
}
