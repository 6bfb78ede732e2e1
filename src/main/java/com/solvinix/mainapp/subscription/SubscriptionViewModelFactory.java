/*
 * Assisted factory that builds a SubscriptionViewModel from a MainRepository, taken from its
 * provider each time a view model is created.
 */
package com.solvinix.mainapp.subscription;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.solvinix.mainapp.data.MainRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SubscriptionViewModelFactory implements ViewModelAssistedFactory {
  private final Provider<MainRepository> mainRepositoryProvider;

  @Inject
  SubscriptionViewModelFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is unused. Each call asks the provider once and returns a new view
    // model.
    return new SubscriptionViewModel(mainRepositoryProvider.get());
  }
}
