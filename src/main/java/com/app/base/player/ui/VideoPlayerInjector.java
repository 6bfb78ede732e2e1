/*
 * Entry point in the activity component; the generated activity base casts its component to this
 * type to inject VideoPlayerActivity.
 */
package com.app.base.player.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = VideoPlayerActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface VideoPlayerInjector {
    void inject(VideoPlayerActivity activity);
}
