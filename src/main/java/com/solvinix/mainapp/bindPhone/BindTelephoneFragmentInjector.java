package com.solvinix.mainapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = Hilt_BindTelephoneFragment.class)
@InstallIn
@GeneratedEntryPoint
public interface BindTelephoneFragmentInjector {
    /**
     * Injects BindTelephoneFragment members, once per instance.
     */
    void inject(BindTelephoneFragment unsafeInjectedFragment);
}
