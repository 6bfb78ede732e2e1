/*
 * Puts AIChatViewModel's factory into the activity component's map of ViewModel factories, keyed
 * by the ViewModel's full class name; Hilt's ViewModel factory finds it by that key.
 */
package com.solvinix.mainapp.aichat.presentation;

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
    topLevelClass = AIChatViewModel.class
)
public interface AIChatViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.aichat.presentation.AIChatViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AIChatViewModel_AssistedFactory factory);
}
