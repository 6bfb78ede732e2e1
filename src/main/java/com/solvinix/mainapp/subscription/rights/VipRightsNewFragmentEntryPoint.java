/*
 * Hilt entry point on the fragment component; its inject method fills VipRightsNewFragment's
 * injected members, and Hilt_VipRightsNewFragment casts its component to this type to call it.
 */
package com.solvinix.mainapp.subscription.rights;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VipRightsNewFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface VipRightsNewFragmentEntryPoint {
  void inject(VipRightsNewFragment vipRightsNewFragment);
}
