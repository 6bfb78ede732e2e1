/*
 * Registers VideoPlayerViewModel with Hilt for activity-scoped injection, so an activity can
 * obtain the view model through VideoPlayerViewModelFactory rather than constructing it itself.
 */
package com.app.base.player.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VideoPlayerViewModel.class
)
public interface VideoPlayerViewModel_HiltModule {
  /**
   * Adds the factory to the map of view model factories under the view model's fully qualified
   * name, so the key must be changed if the class is renamed or moved.
   */
  @Binds
  @IntoMap
  @StringKey("com.app.base.player.ui.VideoPlayerViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(VideoPlayerViewModelFactory factory);
}
