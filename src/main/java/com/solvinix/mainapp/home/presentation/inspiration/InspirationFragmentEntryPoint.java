/*
 * Declares the injection entry point the fragment component exposes; Hilt_InspirationFragment
 * casts its component to this type and calls inject to fill InspirationFragment's fields.
 */
package com.solvinix.mainapp.home.presentation.inspiration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entrypoint for Hilt components.
 */
@OriginatingElement(
    topLevelClass = InspirationFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface InspirationFragmentEntryPoint {
  void inject(InspirationFragment inspirationFragment);
}
