/*
 * Hilt entry point in the fragment component that Hilt_DistributionIntroduceFragment casts its
 * component to, so it can inject a DistributionIntroduceFragment once, on its first attach.
 */
package com.solvinix.mainapp.setting.distribution;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DistributionIntroduceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DistributionIntroduceFragmentInjector {
  void inject(DistributionIntroduceFragment fragment);
}
