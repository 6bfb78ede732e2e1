/*
 * Declares the injection entry point the fragment component exposes; Hilt_HomeDrawerFragment casts
 * its component to this type and calls inject to fill HomeDrawerFragment's fields.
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
    topLevelClass = HomeDrawerFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface HomeDrawerFragmentEntryPoint {
  void inject(HomeDrawerFragment homeDrawerFragment);
}
