/*
 * Adds HomeViewModel's assisted factory to the activity-scoped map of ViewModel factories, keyed
 * by name.
 */
package com.solvinix.mainapp.home.presentation.home;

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
    topLevelClass = HomeViewModel.class
)
public interface HomeViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.home.presentation.home.HomeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(HomeViewModel_AssistedFactory factory);
}
