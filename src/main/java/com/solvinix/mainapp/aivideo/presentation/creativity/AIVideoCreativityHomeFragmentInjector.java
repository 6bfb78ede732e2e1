/*
 * Declares the Hilt entry point, installed in FragmentComponent, that
 * Hilt_AIVideoCreativityHomeFragment uses to inject an AIVideoCreativityHomeFragment once it is
 * attached.
 */
package com.solvinix.mainapp.aivideo.presentation.creativity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 创意页面
 *
 **/

@OriginatingElement(
        topLevelClass = Hilt_AIVideoCreativityHomeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AIVideoCreativityHomeFragmentInjector {
    void inject(AIVideoCreativityHomeFragment unsafeInjectedFragment);
}
