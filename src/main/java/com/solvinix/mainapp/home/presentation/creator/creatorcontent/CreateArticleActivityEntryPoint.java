package com.solvinix.mainapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_CreateArticleActivity calls this in onCreate, before super.onCreate, to fill the injected
 * fields.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface CreateArticleActivityEntryPoint {
  void injectCreateArticleActivity(CreateArticleActivity createArticleActivity);
  
}
