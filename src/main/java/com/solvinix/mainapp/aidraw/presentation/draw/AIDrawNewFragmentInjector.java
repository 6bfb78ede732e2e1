/*
 * Entry point installed in the fragment component; Hilt_AIDrawNewFragment casts its component to
 * this type to inject the fragment on first attach.
 */
package com.solvinix.mainapp.aidraw.presentation.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AIDrawNewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AIDrawNewFragmentInjector {
  void inject(AIDrawNewFragment fragment);
}
