/*
 * Entry point in the fragment component whose inject method fills the fields of an
 * InspirationDrawFragment; Hilt_InspirationDrawFragment casts its component to this type on first
 * attach.
 */
package com.solvinix.mainapp.home.presentation.inspiration.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = InspirationDrawFragment.class)
public interface DrawFragmentInjector {
    void inject(InspirationDrawFragment inspirationDrawFragment);
}
