/*
 * Registers AIDrawViewModelAssistedFactory in the activity component's map of view model
 * factories, keyed by AIDrawViewModel's fully qualified class name, so the Hilt view model factory
 * can build that view model by its class name.
 */
package com.solvinix.mainapp.aidraw.presentation.draw;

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
    topLevelClass = AIDrawViewModel.class
)
public interface AIDrawViewModel_HiltModule {
  /**
   * The key string must stay equal to the view model's class name for the map lookup to find this
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AIDrawViewModelAssistedFactory factory);
}
