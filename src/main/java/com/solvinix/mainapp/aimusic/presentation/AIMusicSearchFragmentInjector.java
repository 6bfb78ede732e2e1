/*
 * Entry point in Hilt's fragment component; Hilt_AIMusicSearchFragment casts its component to this
 * type and calls inject once, on first attach.
 */
package com.solvinix.mainapp.aimusic.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIMusicSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIMusicSearchFragmentInjector {
  void inject(AIMusicSearchFragment fragment);
}
