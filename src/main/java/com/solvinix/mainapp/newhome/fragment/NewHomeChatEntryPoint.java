/*
 * Injection entry point installed in the fragment component. Hilt_NewHomeChatFragment's inject()
 * calls it to fill NewHomeChatFragment's members.
 */
package com.solvinix.mainapp.newhome.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NewHomeChatFragment.class)
@GeneratedEntryPoint
public interface NewHomeChatEntryPoint {
    void inject(NewHomeChatFragment newHomeChatFragment);
}
