/*
 * Creates AIPImgViewModel instances for Hilt's view model support, taking an AppDataSource and an
 * AIPImgRepository from their providers only when a view model is made.
 */
package com.solvinix.mainapp.aipimg;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.aipimg.data.AIPImgRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds {@link AIPImgViewModel} from the injected data source and repository providers.
 */
public final class AIPImgViewModelFactory implements ViewModelAssistedFactory {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AIPImgRepository> repositoryProvider;

  @Inject
  AIPImgViewModelFactory(Provider<AppDataSource> appDataSourceProvider,
                         Provider<AIPImgRepository> repositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; each call builds a new view model and calls get on
    // both providers again.
    return new AIPImgViewModel(appDataSourceProvider.get(), repositoryProvider.get());
  }
}
