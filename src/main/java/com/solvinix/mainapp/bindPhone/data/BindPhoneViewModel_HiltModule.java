/*
 * Adds BindPhoneViewModel_AssistedFactory to the activity component's map of ViewModel factories,
 * so an activity's Hilt ViewModel factory can build BindPhoneViewModel.
 */
package com.solvinix.mainapp.bindPhone.data;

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
    topLevelClass = BindPhoneViewModel.class
)
public interface BindPhoneViewModel_HiltModule {
  /**
   * The key must equal BindPhoneViewModel's fully qualified class name, since lookups in this map
   * go by that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.bindPhone.data.BindPhoneViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(BindPhoneViewModel_AssistedFactory factory);
}
