/*
 * Entry point in the fragment component whose inject method fills the fields of an
 * InspirationChatListFragment; Hilt_InspirationChatListFragment casts its component to this type
 * when it first attaches.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = InspirationChatListFragment.class)
public interface ChatListFragmentInjector {
    void inject(InspirationChatListFragment inspirationChatListFragment);
}
