/*
 * Hilt entry point in the fragment component; Hilt_ArticleListFragment calls its single method to
 * inject the dependencies of ArticleListFragment.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ArticleListFragment.class)
public interface ArticleListFragmentEntryPoint {
  void injectArticleListFragment(ArticleListFragment articleListFragment);
  
}
