package com.solvinix.mainapp.aimusic;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.aimusic.data.AIMusicRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIMusicViewModel_AssistedFactory implements ViewModelAssistedFactory<AIMusicViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<AIMusicRepository> repository;

  @Inject
  AIMusicViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<AIMusicRepository> repository) {
    this.appDataSource = appDataSource;
    this.repository = repository;
  }

  @Override
  @NonNull
  public AIMusicViewModel create(SavedStateHandle handle) {
    return new AIMusicViewModel(appDataSource.get(), repository.get());
  }
}
