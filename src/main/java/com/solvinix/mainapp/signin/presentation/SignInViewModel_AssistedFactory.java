package com.solvinix.mainapp.signin.presentation;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.signin.data.SignInRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SignInViewModel_AssistedFactory implements ViewModelAssistedFactory<SignInViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<SignInRepository> repository;

  @Inject
  SignInViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<SignInRepository> repository) {
    this.appDataSource = appDataSource;
    this.repository = repository;
  }

  @Override
  @NonNull
  public SignInViewModel create(SavedStateHandle handle) {
    return new SignInViewModel(appDataSource.get(), repository.get());
  }
}
