/*
 * Entry point installed in the activity component; Hilt_AIDrawImageDetailActivity casts its
 * component to this type and calls injectActivity to fill the activity's injected fields.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AIDrawImageDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface AIDrawImageDetailInjector {
    void injectActivity(AIDrawImageDetailActivity activity);
}
