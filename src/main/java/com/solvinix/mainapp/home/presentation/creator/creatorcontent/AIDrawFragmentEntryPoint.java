/*
 * Hilt entry point installed in the fragment component; Hilt_AIDrawFragment calls its one method
 * to have AIDrawFragment's dependencies injected.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AIDrawFragment.class)
public interface AIDrawFragmentEntryPoint {
  void injectAIDrawFragment(AIDrawFragment aIDrawFragment);
  
}
