/*
 * Builds HomeViewModel instances on demand: every create call fetches an AppDataSource and a
 * HomeRepository from the stored providers and passes them to the constructor, returning the
 * result typed as a plain ViewModel.
 */
package com.solvinix.mainapp.home.presentation.home;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.home.data.HomeRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<AppDataSource> app;

  private final Provider<HomeRepository> repository;

  @Inject
  HomeViewModel_AssistedFactory(Provider<AppDataSource> app,
      Provider<HomeRepository> repository) {
    this.app = app;
    this.repository = repository;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle argument is ignored; only the two dependencies reach HomeViewModel.
    return new HomeViewModel(app.get(), repository.get());
  }
}
