/*
 * Hilt entry point in the fragment component through which Hilt_DistributionFragment injects a
 * DistributionFragment, called once when the fragment first attaches.
 */
package com.solvinix.mainapp.setting.distribution;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DistributionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DistributionFragmentInjector {
  void inject(DistributionFragment fragment);
}
