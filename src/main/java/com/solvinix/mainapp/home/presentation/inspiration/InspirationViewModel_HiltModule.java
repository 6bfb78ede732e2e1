/*
 * Puts InspirationViewModel's assisted factory into the activity component's map of ViewModel
 * factories, so Hilt can build that ViewModel.
 */
package com.solvinix.mainapp.home.presentation.inspiration;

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
    topLevelClass = InspirationViewModel.class
)
public interface InspirationViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.home.presentation.inspiration.InspirationViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(InspirationViewModel_AssistedFactory factory);
}
