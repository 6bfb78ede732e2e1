/*
 * Registers LauncherViewModelFactory with Hilt's view model creation in the activity component.
 */
package com.solvinix.mainapp.launcher;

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
    topLevelClass = LauncherViewModel.class
)
public interface LauncherViewModel_HiltModule {
  /**
   * Goes into the string-keyed factory map under the view model's full class name, which is the
   * key the lookup uses to find this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.launcher.LauncherViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(LauncherViewModelFactory factory);
}
