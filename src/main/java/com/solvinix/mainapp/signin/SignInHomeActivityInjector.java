/*
 * Entry point installed in the activity component. The activity casts its component to this type
 * and calls inject to fill its members.
 */
package com.solvinix.mainapp.signin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignInHomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SignInHomeActivityInjector {
  void inject(SignInHomeActivity activity);
}
