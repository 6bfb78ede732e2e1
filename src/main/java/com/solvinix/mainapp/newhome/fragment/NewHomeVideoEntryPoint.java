/*
 * Injection entry point installed in the fragment component. Hilt_NewHomeVideoFragment's inject()
 * calls it to fill NewHomeVideoFragment's members.
 */
package com.solvinix.mainapp.newhome.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NewHomeVideoFragment.class)
@GeneratedEntryPoint
public interface NewHomeVideoEntryPoint {
    void inject(NewHomeVideoFragment newHomeVideoFragment);
}
