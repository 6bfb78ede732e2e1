package com.solvinix.mainapp.subscription;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.solvinix.mainapp.data.MainRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SubscriptionViewModel_AssistedFactory implements ViewModelAssistedFactory<SubscriptionViewModel> {
  private final Provider<MainRepository> mainRepository;

  @Inject
  SubscriptionViewModel_AssistedFactory(Provider<MainRepository> mainRepository) {
    this.mainRepository = mainRepository;
  }

  @Override
  @NonNull
  public SubscriptionViewModel create(SavedStateHandle handle) {
    return new SubscriptionViewModel(mainRepository.get());
  }
}
