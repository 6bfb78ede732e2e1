/*
 * Declares the Hilt entry point in the fragment component; Hilt_CustomerServiceFragment casts its
 * component to it and calls inject once, on first attach.
 */
package com.solvinix.mainapp.setting.customerservice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomerServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomerServiceFragmentInjector {
  void inject(CustomerServiceFragment fragment);
}
