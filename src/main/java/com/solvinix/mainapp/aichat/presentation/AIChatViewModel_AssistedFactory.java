/*
 * Hilt's factory for AIChatViewModel. It holds providers for the three dependencies and asks each
 * one for an instance whenever a ViewModel is created; the SavedStateHandle is not passed on.
 */
package com.solvinix.mainapp.aichat.presentation;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;
import com.app.base.upload.img.compression.UploadImageCompression;
import com.solvinix.mainapp.aichat.data.AIChatRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIChatViewModel_AssistedFactory implements ViewModelAssistedFactory<AIChatViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<AIChatRepository> repository;

  private final Provider<UploadImageCompression> imageCompression;

  /**
   * Dagger supplies the providers, and nothing is resolved until create is called.
   */
  @Inject
  AIChatViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<AIChatRepository> repository,
      Provider<UploadImageCompression> imageCompression) {
    this.appDataSource = appDataSource;
    this.repository = repository;
    this.imageCompression = imageCompression;
  }

  @Override
  @NonNull
  public AIChatViewModel create(SavedStateHandle handle) {
    return new AIChatViewModel(appDataSource.get(), repository.get(), imageCompression.get());
  }
}
