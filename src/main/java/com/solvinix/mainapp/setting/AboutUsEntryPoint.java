/*
 * Declares the Hilt entry point, installed in FragmentComponent, that Hilt_AboutUsFragment calls
 * to inject fields into AboutUsFragment on first attach.
 */
package com.solvinix.mainapp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AboutUsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AboutUsEntryPoint {
    void inject(AboutUsFragment fragment);
}
