package com.solvinix.mainapp.aidraw.presentation.draw;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;
import com.app.base.upload.img.compression.UploadImageCompression;
import com.solvinix.mainapp.aidraw.data.AIDrawRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIDrawViewModel_AssistedFactory implements ViewModelAssistedFactory<AIDrawViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<AIDrawRepository> repository;

  private final Provider<UploadImageCompression> imageCompression;

  @Inject
  AIDrawViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<AIDrawRepository> repository,
      Provider<UploadImageCompression> imageCompression) {
    this.appDataSource = appDataSource;
    this.repository = repository;
    this.imageCompression = imageCompression;
  }

  @Override
  @NonNull
  public AIDrawViewModel create(SavedStateHandle handle) {
    return new AIDrawViewModel(appDataSource.get(), repository.get(), imageCompression.get());
  }
}
