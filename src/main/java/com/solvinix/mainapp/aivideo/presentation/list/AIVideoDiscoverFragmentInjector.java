/*
 * Declares the Hilt entry point in FragmentComponent used by Hilt_AIVideoDiscoverFragment to
 * inject an AIVideoDiscoverFragment instance when it attaches.
 */
package com.solvinix.mainapp.aivideo.presentation.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 发现列表
 *
 **/

@OriginatingElement(
        topLevelClass = Hilt_AIVideoDiscoverFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AIVideoDiscoverFragmentInjector {
    void inject(AIVideoDiscoverFragment unsafeInjectedFragment);
}
