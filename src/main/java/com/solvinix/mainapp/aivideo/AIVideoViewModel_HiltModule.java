/*
 * Registers AIVideoViewModelFactory in the activity-scoped map of assisted ViewModel factories,
 * keyed by the AIVideoViewModel class name, so a request for a ViewModel of that name is built by
 * this factory.
 */
package com.solvinix.mainapp.aivideo;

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
    topLevelClass = AIVideoViewModel.class
)
public interface AIVideoViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.aivideo.AIVideoViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AIVideoViewModelFactory factory);
}
