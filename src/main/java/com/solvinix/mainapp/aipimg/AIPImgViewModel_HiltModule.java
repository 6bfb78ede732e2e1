/*
 * Hilt module in the activity component that adds AIPImgViewModelFactory to the multibound map of
 * ViewModelAssistedFactory, so AIPImgViewModel can be built through that map.
 */
package com.solvinix.mainapp.aipimg;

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
    topLevelClass = AIPImgViewModel.class
)
public interface AIPImgViewModel_HiltModule {
  /**
   * The map key is AIPImgViewModel's fully qualified name, the string the Hilt view model factory
   * looks entries up by.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.aipimg.AIPImgViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AIPImgViewModelFactory factory);
}
