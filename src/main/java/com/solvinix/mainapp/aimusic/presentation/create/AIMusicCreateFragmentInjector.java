/*
 * Entry point in Hilt's fragment component; Hilt_AIMusicCreateFragment casts its component to this
 * type and calls inject once, on first attach.
 */
package com.solvinix.mainapp.aimusic.presentation.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIMusicCreateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIMusicCreateFragmentInjector {
  void inject(AIMusicCreateFragment fragment);
}
