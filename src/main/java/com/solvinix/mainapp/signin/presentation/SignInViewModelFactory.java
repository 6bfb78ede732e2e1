/*
 * Assisted factory that builds a SignInViewModel from an AppDataSource and a SignInRepository,
 * each taken from its provider when the view model is created.
 */
package com.solvinix.mainapp.signin.presentation;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.signin.data.SignInRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SignInViewModelFactory implements ViewModelAssistedFactory {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  /**
   * The constructor is package-private, so other packages obtain this factory through injection or
   * through SignInViewModelFactoryProvider.create.
   */
  @Inject
  SignInViewModelFactory(Provider<AppDataSource> appDataSourceProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
    // Ignores the SavedStateHandle. Each call asks both providers once and returns a new
    // SignInViewModel.
    return new SignInViewModel(appDataSourceProvider.get(), signInRepositoryProvider.get());
  }
}
