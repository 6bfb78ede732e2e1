/*
 * Hilt entry point through which Hilt_LingliBuyFragment injects a LingliBuyFragment on its first
 * attach.
 */
package com.solvinix.mainapp.setting.lingli;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LingliBuyFragment.class)
@GeneratedEntryPoint
public interface LingliBuyInjector {
    abstract void injectBuyFragment(LingliBuyFragment fragment);
}
