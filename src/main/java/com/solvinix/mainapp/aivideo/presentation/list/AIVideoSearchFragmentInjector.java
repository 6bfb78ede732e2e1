/*
 * Declares the Hilt entry point in FragmentComponent used by Hilt_AIVideoSearchFragment to inject
 * an AIVideoSearchFragment instance when it attaches.
 */
package com.solvinix.mainapp.aivideo.presentation.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 看搜索列表
 *
 **/

@OriginatingElement(
        topLevelClass = Hilt_AIVideoSearchFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AIVideoSearchFragmentInjector {
    void inject(AIVideoSearchFragment unsafeInjectedFragment);
}
