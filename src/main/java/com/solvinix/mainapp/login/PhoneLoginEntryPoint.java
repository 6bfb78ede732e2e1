/*
 * Injection entry point installed in the fragment component. Hilt_PhoneLoginFragment's inject()
 * calls it to fill PhoneLoginFragment's members.
 */
package com.solvinix.mainapp.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PhoneLoginFragment.class)
@GeneratedEntryPoint
public interface PhoneLoginEntryPoint {
    void inject(PhoneLoginFragment phoneLoginFragment);
}
