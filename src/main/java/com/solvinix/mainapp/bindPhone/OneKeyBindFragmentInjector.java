/*
 * Declares the Hilt entry point in FragmentComponent used by Hilt_OneKeyBindFragment to inject
 * OneKeyBindFragment when it attaches.
 */
package com.solvinix.mainapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** 一键绑定**/
@OriginatingElement(topLevelClass = Hilt_OneKeyBindFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OneKeyBindFragmentInjector {
    void inject(OneKeyBindFragment unsafeInjectedFragment);
}
