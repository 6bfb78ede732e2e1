package com.solvinix.mainapp.newhome.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface NewHomeDrawEntryPoint {
    /**
     * Called once per instance, from Hilt_NewHomeDrawFragment.inject() on the first attach.
     */
    void inject(NewHomeDrawFragment newHomeDrawFragment);
}
