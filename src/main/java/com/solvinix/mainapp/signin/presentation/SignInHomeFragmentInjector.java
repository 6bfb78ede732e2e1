/*
 * Entry point in the fragment component. The fragment's base class casts its component to this
 * type and calls inject on the first attach.
 */
package com.solvinix.mainapp.signin.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignInHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignInHomeFragmentInjector {
  void inject(SignInHomeFragment fragment);
}
