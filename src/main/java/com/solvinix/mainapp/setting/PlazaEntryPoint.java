/*
 * Declares the Hilt entry point, installed in FragmentComponent, that Hilt_PlazaFragment calls to
 * inject fields into PlazaFragment on attach.
 */
package com.solvinix.mainapp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PlazaFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PlazaEntryPoint {
    void inject(PlazaFragment fragment);
}
