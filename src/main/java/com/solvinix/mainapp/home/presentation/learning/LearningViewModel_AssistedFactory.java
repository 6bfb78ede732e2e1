package com.solvinix.mainapp.home.presentation.learning;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.home.presentation.learning.data.LearningRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LearningViewModel_AssistedFactory implements ViewModelAssistedFactory<LearningViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<LearningRepository> repository;

  @Inject
  LearningViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<LearningRepository> repository) {
    this.appDataSource = appDataSource;
    this.repository = repository;
  }

  @Override
  @NonNull
  public LearningViewModel create(SavedStateHandle handle) {
    return new LearningViewModel(appDataSource.get(), repository.get());
  }
}
