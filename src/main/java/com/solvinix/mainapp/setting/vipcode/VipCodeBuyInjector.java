/*
 * Hilt entry point that Hilt_VipCodeBuyFragment uses to inject a VipCodeBuyFragment on first
 * attach.
 */
package com.solvinix.mainapp.setting.vipcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VipCodeBuyFragment.class)
@GeneratedEntryPoint
public interface VipCodeBuyInjector {
    abstract void injectVipCodeBuyFragment(VipCodeBuyFragment fragment);
}
