/*
 * Entry point in the fragment component whose inject method fills the fields of an
 * InspirationDrawListFragment; Hilt_InspirationDrawListFragment casts its component to this type
 * on first attach.
 */
package com.solvinix.mainapp.home.presentation.inspiration.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = InspirationDrawListFragment.class)
public interface DrawListFragmentInjector {
    void inject(InspirationDrawListFragment inspirationDrawListFragment);
}
