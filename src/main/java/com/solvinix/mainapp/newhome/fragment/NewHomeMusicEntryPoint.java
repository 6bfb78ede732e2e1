/*
 * Injection entry point installed in the fragment component. Hilt_NewHomeMusicFragment's inject()
 * calls it to fill NewHomeMusicFragment's members.
 */
package com.solvinix.mainapp.newhome.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NewHomeMusicFragment.class)
@GeneratedEntryPoint
public interface NewHomeMusicEntryPoint {
    void inject(NewHomeMusicFragment newHomeMusicFragment);
}
