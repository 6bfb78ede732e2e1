/*
 * Declares the inject call that Hilt installs in the fragment component.
 * Hilt_AIDrawHistoryListFragment casts its component to this type and calls it once, on the first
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
    topLevelClass = com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawHistoryListFragment.class
)
public interface AIDrawHistoryListFragmentEntryPoint {
  void inject(AIDrawHistoryListFragment aIDrawHistoryListFragment);
}
