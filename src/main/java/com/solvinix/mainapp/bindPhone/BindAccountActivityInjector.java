/*
 * Declares the Hilt entry point in ActivityComponent through which Hilt_BindAccountActivity
 * injects BindAccountActivity during its onCreate.
 */
package com.solvinix.mainapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 绑定手机号
 *
 **/

@OriginatingElement(topLevelClass = Hilt_BindAccountActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BindAccountActivityInjector {
    void inject(BindAccountActivity unsafeInjectedActivity);
}
