/*
 * Binds AIMusicViewModelFactory into the activity-scoped map of view model factories, keyed by
 * AIMusicViewModel's fully qualified class name, the key a Hilt-backed factory uses to create that
 * view model.
 */
package com.solvinix.mainapp.aimusic;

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
    topLevelClass = AIMusicViewModel.class
)
public interface AIMusicViewModel_HiltModule {
  /**
   * Renaming or moving the view model means changing this key with it.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.aimusic.AIMusicViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AIMusicViewModelFactory factory);
}
