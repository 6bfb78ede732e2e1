package com.solvinix.mainapp.home.presentation.creator;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_CreatorFragment calls this on first attach to fill the injected fields.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface CreatorFragmentEntryPoint {
  void injectCreatorFragment(CreatorFragment creatorFragment);
  
}
