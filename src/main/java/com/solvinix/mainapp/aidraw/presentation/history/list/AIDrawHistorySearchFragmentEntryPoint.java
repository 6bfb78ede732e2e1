/*
 * Declares the inject call that Hilt installs in the fragment component.
 * Hilt_AIDrawHistorySearchFragment casts its component to this type and calls it on the first
 * attach.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawHistorySearchFragment.class
)
public interface AIDrawHistorySearchFragmentEntryPoint {
  void inject(AIDrawHistorySearchFragment aIDrawHistorySearchFragment);
}
