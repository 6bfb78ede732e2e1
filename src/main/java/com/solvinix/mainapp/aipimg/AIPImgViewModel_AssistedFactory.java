package com.solvinix.mainapp.aipimg;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.aipimg.data.AIPImgRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIPImgViewModel_AssistedFactory implements ViewModelAssistedFactory<AIPImgViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<AIPImgRepository> repository;

  @Inject
  AIPImgViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<AIPImgRepository> repository) {
    this.appDataSource = appDataSource;
    this.repository = repository;
  }

  @Override
  @NonNull
  public AIPImgViewModel create(SavedStateHandle handle) {
    return new AIPImgViewModel(appDataSource.get(), repository.get());
  }
}
