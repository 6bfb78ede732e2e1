package com.solvinix.mainapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_AIDrawListFragment calls this on first attach to fill the injected fields.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface AIDrawListFragmentEntryPoint {
  void injectAIDrawListFragment(AIDrawListFragment aIDrawListFragment);
  
}
