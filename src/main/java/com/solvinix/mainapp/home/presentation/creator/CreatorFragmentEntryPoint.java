/*
 * Hilt entry point installed in the fragment component; its single method lets
 * Hilt_CreatorFragment ask the component to fill CreatorFragment's injected fields.
 */
package com.solvinix.mainapp.home.presentation.creator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CreatorFragment.class)
public interface CreatorFragmentEntryPoint {
  void injectCreatorFragment(CreatorFragment creatorFragment);
  
}
