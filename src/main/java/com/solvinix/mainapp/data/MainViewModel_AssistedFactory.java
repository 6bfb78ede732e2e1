/*
 * Builds each MainViewModel for Hilt's ViewModel factory, passing it a MainRepository from the
 * injected Provider.
 */
package com.solvinix.mainapp.data;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<MainRepository> mainRepository;

  @Inject
  MainViewModel_AssistedFactory(Provider<MainRepository> mainRepository) {
    this.mainRepository = mainRepository;
  }

  @Override
  @NonNull
  public MainViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle goes unused, and Provider.get() runs on every create rather than once
    // at injection.
    return new MainViewModel(mainRepository.get());
  }
}
