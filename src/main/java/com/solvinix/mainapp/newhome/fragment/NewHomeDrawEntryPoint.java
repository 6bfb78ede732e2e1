/*
 * Injection entry point installed in the fragment component. Hilt_NewHomeDrawFragment's inject()
 * calls it to fill NewHomeDrawFragment's members.
 */
package com.solvinix.mainapp.newhome.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NewHomeDrawFragment.class)
@GeneratedEntryPoint
public interface NewHomeDrawEntryPoint {
    void inject(NewHomeDrawFragment newHomeDrawFragment);
}
