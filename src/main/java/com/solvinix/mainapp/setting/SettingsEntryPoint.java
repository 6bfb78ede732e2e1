/*
 * Declares the Hilt entry point, installed in FragmentComponent, that Hilt_SettingsFragment calls
 * to inject fields into SettingsFragment on first attach.
 */
package com.solvinix.mainapp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SettingsEntryPoint {
    void inject(SettingsFragment fragment);
}
