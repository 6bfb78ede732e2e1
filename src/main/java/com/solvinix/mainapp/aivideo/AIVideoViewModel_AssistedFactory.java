package com.solvinix.mainapp.aivideo;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.aivideo.data.AIVideoRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIVideoViewModel_AssistedFactory implements ViewModelAssistedFactory<AIVideoViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<AIVideoRepository> repository;

  @Inject
  AIVideoViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<AIVideoRepository> repository) {
    this.appDataSource = appDataSource;
    this.repository = repository;
  }

  @Override
  @NonNull
  public AIVideoViewModel create(SavedStateHandle handle) {
    return new AIVideoViewModel(appDataSource.get(), repository.get());
  }
}
