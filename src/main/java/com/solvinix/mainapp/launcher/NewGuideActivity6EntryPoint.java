package com.solvinix.mainapp.launcher;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewGuideActivity6.class)
@dagger.hilt.InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@GeneratedEntryPoint
public interface NewGuideActivity6EntryPoint {

  // The activity component, where InstallIn places this interface, implements this.
  // Hilt_NewGuideActivity6 calls it from onCreate.
  void injectNewGuideActivity6(NewGuideActivity6 activity);
}
