/*
 * Declares the fragment component's injection entry point; Hilt_HomeFragment casts its component
 * to this type and calls inject to fill HomeFragment's fields.
 */
package com.solvinix.mainapp.home.presentation.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entrypoint for Hilt components.
 */
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface HomeFragmentEntryPoint {
  void inject(HomeFragment homeFragment);
}
