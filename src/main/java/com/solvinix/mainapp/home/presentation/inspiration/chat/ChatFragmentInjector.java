/*
 * Entry point in the fragment component whose inject method fills the fields of an
 * InspirationChatFragment; Hilt_InspirationChatFragment casts its component to this type when it
 * first attaches.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = InspirationChatFragment.class)
public interface ChatFragmentInjector {
    void inject(InspirationChatFragment inspirationChatFragment);
}
