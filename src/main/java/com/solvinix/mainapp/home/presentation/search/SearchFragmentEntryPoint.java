/*
 * Declares the injection method that the fragment component implements. Hilt_SearchFragment casts
 * its component to this type to inject SearchFragment.
 */
package com.solvinix.mainapp.home.presentation.search;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SearchFragment.class)
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@GeneratedEntryPoint
public interface SearchFragmentEntryPoint {

  void injectSearchFragment(SearchFragment fragment);
}
