/*
 * Assisted ViewModel factory that builds AIVideoViewModel from an app data source and a video
 * repository. Both are held as providers and resolved only when create runs.
 */
package com.solvinix.mainapp.aivideo;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.aivideo.data.AIVideoRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIVideoViewModelFactory implements ViewModelAssistedFactory<AIVideoViewModel> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AIVideoRepository> aiVideoRepositoryProvider;

  @Inject
  AIVideoViewModelFactory(Provider<AppDataSource> appDataSourceProvider,
      Provider<AIVideoRepository> aiVideoRepositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.aiVideoRepositoryProvider = aiVideoRepositoryProvider;
  }

  @Override
  @NonNull
  public AIVideoViewModel create(SavedStateHandle savedStateHandle) {
    // Each call queries both providers, so their lookup waits until a ViewModel is actually
    // created.
    return new AIVideoViewModel(appDataSourceProvider.get(), aiVideoRepositoryProvider.get());
  }
}
