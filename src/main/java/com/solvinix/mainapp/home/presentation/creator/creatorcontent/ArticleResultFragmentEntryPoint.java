package com.solvinix.mainapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_ArticleResultFragment calls this on first attach to fill the injected fields.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface ArticleResultFragmentEntryPoint {
  void injectArticleResultFragment(ArticleResultFragment articleResultFragment);
  
}
