/*
 * Declares the single inject call that Hilt installs in the activity component.
 * Hilt_AIDrawImgLocalReDrawActivity casts its component to this type and calls it from onCreate.
 */
package com.solvinix.mainapp.aidraw.presentation.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = com.solvinix.mainapp.aidraw.presentation.edit.AIDrawImgLocalReDrawActivity.class
)
public interface AIDrawImgLocalReDrawEntryPoint {
  void inject(AIDrawImgLocalReDrawActivity aIDrawImgLocalReDrawActivity);
}
