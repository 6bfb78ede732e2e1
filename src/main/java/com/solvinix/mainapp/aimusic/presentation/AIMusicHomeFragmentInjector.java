/*
 * Entry point installed in Hilt's fragment component whose single inject method fills the injected
 * fields of an AIMusicHomeFragment.
 */
package com.solvinix.mainapp.aimusic.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIMusicHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIMusicHomeFragmentInjector {
  void inject(AIMusicHomeFragment fragment);
}
