/*
 * Builds each BindPhoneViewModel for Hilt's ViewModel factory, passing it a MainRepository taken
 * from the injected Provider.
 */
package com.solvinix.mainapp.bindPhone.data;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.solvinix.mainapp.data.MainRepository;
import javax.inject.Inject;
import javax.inject.Provider;

public final class BindPhoneViewModel_AssistedFactory implements ViewModelAssistedFactory<BindPhoneViewModel> {
  private final Provider<MainRepository> mainRepository;

  @Inject
  BindPhoneViewModel_AssistedFactory(Provider<MainRepository> mainRepository) {
    this.mainRepository = mainRepository;
  }

  @Override
  @NonNull
  public BindPhoneViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle goes unused, and Provider.get() runs on every create, so the
    // repository's own scope decides whether ViewModels share one.
    return new BindPhoneViewModel(mainRepository.get());
  }
}
