package com.solvinix.mainapp.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of BindWXActivity (what Hilt generates for an @AndroidEntryPoint activity).
 */

@OriginatingElement(topLevelClass = Hilt_BindWXActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BindWXActivityInjector {
    /**
     * Injects BindWXActivity members, once from onCreate.
     */
    void inject(BindWXActivity unsafeInjectedActivity);
}
