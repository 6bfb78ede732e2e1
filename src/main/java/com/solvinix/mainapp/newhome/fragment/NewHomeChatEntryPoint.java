package com.solvinix.mainapp.newhome.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface NewHomeChatEntryPoint {
    /**
     * Called once per instance, from Hilt_NewHomeChatFragment.inject() on the first attach.
     */
    void inject(NewHomeChatFragment newHomeChatFragment);
}
