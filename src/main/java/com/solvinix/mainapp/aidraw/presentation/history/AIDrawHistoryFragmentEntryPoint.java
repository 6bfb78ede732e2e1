/*
 * Declares the inject call that Hilt installs in the fragment component.
 * Hilt_AIDrawHistoryFragment casts its component to this type and calls it on first attach.
 */
package com.solvinix.mainapp.aidraw.presentation.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = com.solvinix.mainapp.aidraw.presentation.history.AIDrawHistoryFragment.class
)
public interface AIDrawHistoryFragmentEntryPoint {
  void inject(AIDrawHistoryFragment aIDrawHistoryFragment);
}
