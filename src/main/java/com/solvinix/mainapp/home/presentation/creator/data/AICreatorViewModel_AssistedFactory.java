/*
 * Creates AICreatorViewModel instances for Hilt's view-model factory: it keeps providers rather
 * than resolved values, so each create call fetches the current AppDataSource and
 * AICreatorRepository and passes them to the constructor.
 */
package com.solvinix.mainapp.home.presentation.creator.data;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AICreatorViewModel_AssistedFactory implements ViewModelAssistedFactory<AICreatorViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<AICreatorRepository> repository;

  @Inject
  AICreatorViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<AICreatorRepository> repository) {
    this.appDataSource = appDataSource;
    this.repository = repository;
  }

  @Override
  @NonNull
  public AICreatorViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; the view model receives only the two injected
    // dependencies.
    return new AICreatorViewModel(appDataSource.get(), repository.get());
  }
}
