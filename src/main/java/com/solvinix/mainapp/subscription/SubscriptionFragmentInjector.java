/*
 * Entry point in the fragment component. Hilt_SubscriptionFragment casts its component to this
 * type and calls inject on the first attach.
 */
package com.solvinix.mainapp.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscriptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscriptionFragmentInjector {
  void inject(SubscriptionFragment fragment);
}
