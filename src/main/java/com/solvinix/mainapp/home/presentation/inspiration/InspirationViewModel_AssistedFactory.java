/*
 * Builds InspirationViewModel instances on demand: each create call fetches an AppDataSource and
 * an InspirationRepository from the stored providers, so no dependency is resolved until a view
 * model is actually requested.
 */
package com.solvinix.mainapp.home.presentation.inspiration;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class InspirationViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<InspirationRepository> repository;

  @Inject
  InspirationViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<InspirationRepository> repository) {
    this.appDataSource = appDataSource;
    this.repository = repository;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle passed in is not used; InspirationViewModel gets only the two
    // dependencies.
    return new InspirationViewModel(appDataSource.get(), repository.get());
  }
}
