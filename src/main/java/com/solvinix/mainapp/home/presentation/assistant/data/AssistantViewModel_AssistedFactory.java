/*
 * Creates AssistantViewModel instances for the Hilt ViewModel factory, pulling an AppDataSource
 * and an AssistantRepository from their providers on every create call.
 */
package com.solvinix.mainapp.home.presentation.assistant.data;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AssistantViewModel_AssistedFactory implements ViewModelAssistedFactory<AssistantViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<AssistantRepository> repository;

  @Inject
  AssistantViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<AssistantRepository> repository) {
    this.appDataSource = appDataSource;
    this.repository = repository;
  }

  @NonNull
  @Override
  public AssistantViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; each call resolves both dependencies afresh, so any
    // sharing depends on how their providers are scoped.
    return new AssistantViewModel(appDataSource.get(), repository.get());
  }
}
