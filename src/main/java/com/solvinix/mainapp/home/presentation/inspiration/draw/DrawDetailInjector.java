/*
 * Entry point in the fragment component whose inject method fills the fields of an
 * InspirationChatDetailFragment; the draw package's Hilt_InspirationChatDetailFragment casts its
 * component to this type.
 */
package com.solvinix.mainapp.home.presentation.inspiration.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = InspirationChatDetailFragment.class)
public interface DrawDetailInjector {
    void inject(InspirationChatDetailFragment inspirationChatDetailFragment);
}
