/*
 * Registers AICreatorViewModel_AssistedFactory in a string-keyed map of view-model factories held
 * by the activity-retained component, so a lookup by the view model's fully qualified class name
 * returns this factory.
 */
package com.solvinix.mainapp.home.presentation.creator.data;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AICreatorViewModel.class
)
public interface AICreatorViewModel_HiltModule {
  /**
   * Binds creates no new object; it exposes the injected factory under this key, which is spelled
   * as the view model's full class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.home.presentation.creator.data.AICreatorViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AICreatorViewModel_AssistedFactory factory);
}
