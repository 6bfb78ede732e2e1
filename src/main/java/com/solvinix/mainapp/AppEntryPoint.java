/*
 * Entry point installed in the application component. HiltAppContext.onCreate casts its component
 * to this interface and calls inject to fill the fields of ArchAppContext.
 */
package com.solvinix.mainapp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ArchAppContext.class
)
@GeneratedEntryPoint
@InstallIn({ApplicationComponent.class})
public interface AppEntryPoint {
  void inject(ArchAppContext archAppContext);
}
