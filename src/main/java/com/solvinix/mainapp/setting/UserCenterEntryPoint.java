/*
 * Declares the Hilt entry point, installed in FragmentComponent, that Hilt_UserCenterFragment
 * calls to inject fields into UserCenterFragment on first attach.
 */
package com.solvinix.mainapp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = UserCenterFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface UserCenterEntryPoint {
    void inject(UserCenterFragment fragment);
}
