package com.solvinix.mainapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_AIDrawFragment calls this on first attach to fill the injected fields.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface AIDrawFragmentEntryPoint {
  void injectAIDrawFragment(AIDrawFragment aIDrawFragment);
  
}
