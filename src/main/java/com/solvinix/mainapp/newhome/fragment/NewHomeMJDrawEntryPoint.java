/*
 * Injection entry point installed in the fragment component. Hilt_NewHomeMJDrawFragment's inject()
 * calls it to fill NewHomeMJDrawFragment's members.
 */
package com.solvinix.mainapp.newhome.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NewHomeMJDrawFragment.class)
@GeneratedEntryPoint
public interface NewHomeMJDrawEntryPoint {
    void inject(NewHomeMJDrawFragment newHomeMJDrawFragment);
}
