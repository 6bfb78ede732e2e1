/*
 * Hilt entry point that Hilt_LingliRuleFragment calls to inject a LingliRuleFragment during its
 * first attach.
 */
package com.solvinix.mainapp.setting.lingli;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LingliRuleFragment.class)
@GeneratedEntryPoint
public interface LingliRuleInjector {
    abstract void injectRuleFragment(LingliRuleFragment fragment);
}
