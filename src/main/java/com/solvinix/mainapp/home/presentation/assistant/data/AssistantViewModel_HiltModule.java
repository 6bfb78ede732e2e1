/*
 * Dagger module that uses @Binds to add AssistantViewModel_AssistedFactory to a string-keyed map
 * of ViewModel assisted factories, where the Hilt ViewModel factory looks it up.
 */
package com.solvinix.mainapp.home.presentation.assistant.data;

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
@OriginatingElement(topLevelClass = AssistantViewModel.class)
public interface AssistantViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.home.presentation.assistant.data.AssistantViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AssistantViewModel_AssistedFactory factory);
}
