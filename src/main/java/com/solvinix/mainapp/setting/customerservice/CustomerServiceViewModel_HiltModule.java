/*
 * Registers CustomerServiceViewModel_AssistedFactory with Hilt's view model creation in the
 * activity component.
 */
package com.solvinix.mainapp.setting.customerservice;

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
    topLevelClass = CustomerServiceViewModel.class
)
public interface CustomerServiceViewModel_HiltModule {
  /**
   * Goes into the string-keyed factory map under the view model's full class name, which is the
   * key the lookup uses to find this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.setting.customerservice.CustomerServiceViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CustomerServiceViewModel_AssistedFactory factory);
}
