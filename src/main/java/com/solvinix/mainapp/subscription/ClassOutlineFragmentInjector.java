/*
 * Entry point in the fragment component. Hilt_ClassOutlineFragment casts its component to this
 * type and calls inject on the first attach.
 */
package com.solvinix.mainapp.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ClassOutlineFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ClassOutlineFragmentInjector {
  void inject(ClassOutlineFragment fragment);
}
