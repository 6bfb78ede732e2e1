/*
 * Hilt entry point used by Hilt_LingliHistoryFragment to inject a LingliHistoryFragment once, on
 * first attach.
 */
package com.solvinix.mainapp.setting.lingli;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LingliHistoryFragment.class)
@GeneratedEntryPoint
public interface LingliHistoryInjector {
    abstract void injectHistoryFragment(LingliHistoryFragment fragment);
}
