/*
 * Registers SubscriptionViewModelFactory in Hilt's activity component, so that a request for
 * SubscriptionViewModel, looked up by its fully qualified class name, creates the ViewModel
 * through that assisted factory.
 */
package com.solvinix.mainapp.subscription;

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
    topLevelClass = SubscriptionViewModel.class
)
public interface SubscriptionViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvinix.mainapp.subscription.SubscriptionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SubscriptionViewModelFactory factory);
}
