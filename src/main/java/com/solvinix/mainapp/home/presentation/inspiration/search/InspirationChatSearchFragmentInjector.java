/*
 * Entry point the fragment component implements, letting Hilt_InspirationChatSearchFragment cast
 * it and inject the fragment's fields.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = InspirationChatSearchFragment.class)
@GeneratedEntryPoint
public interface InspirationChatSearchFragmentInjector {
    void inject(InspirationChatSearchFragment inspirationChatSearchFragment);
}
