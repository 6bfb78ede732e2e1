/*
 * Declares the Hilt entry point in FragmentComponent used by Hilt_BindTelephoneFragment to inject
 * BindTelephoneFragment on attach.
 */
package com.solvinix.mainapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = Hilt_BindTelephoneFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BindTelephoneFragmentInjector {
    void inject(BindTelephoneFragment unsafeInjectedFragment);
}
