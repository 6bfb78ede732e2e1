/*
 * Injection entry point installed in the activity component. Hilt_WechatLoginActivity's onCreate
 * calls it to fill WechatLoginActivity's members.
 */
package com.solvinix.mainapp.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = WechatLoginActivity.class)
@GeneratedEntryPoint
public interface WechatLoginEntryPoint {
    void inject(WechatLoginActivity wechatLoginActivity);
}
