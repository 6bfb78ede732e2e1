/*
 * Hilt entry point used by Hilt_LingliHistoryFragment to inject a LingliHistoryFragment once, on
 * first attach.
 */
package com.solvinix.mainapp.setting.lingli;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface LingliHistoryInjector {
    abstract void injectHistoryFragment(LingliHistoryFragment fragment);
}
