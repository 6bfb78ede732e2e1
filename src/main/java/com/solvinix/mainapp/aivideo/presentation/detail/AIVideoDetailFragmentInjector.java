/*
 * Declares the Hilt entry point in FragmentComponent through which Hilt_AIVideoDetailFragment
 * injects an AIVideoDetailFragment after it attaches.
 */
package com.solvinix.mainapp.aivideo.presentation.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = Hilt_AIVideoDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AIVideoDetailFragmentInjector {
    void inject(AIVideoDetailFragment unsafeInjectedFragment);
}
