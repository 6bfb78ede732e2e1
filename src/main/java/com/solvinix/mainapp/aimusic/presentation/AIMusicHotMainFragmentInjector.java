/*
 * Entry point installed in Hilt's fragment component whose single inject method fills the injected
 * fields of an AIMusicHotMainFragment.
 */
package com.solvinix.mainapp.aimusic.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIMusicHotMainFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIMusicHotMainFragmentInjector {
  void inject(AIMusicHotMainFragment fragment);
}
