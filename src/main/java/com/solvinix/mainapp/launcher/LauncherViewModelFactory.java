/*
 * Builds a LauncherViewModel from a MainRepository provider whenever the Hilt view-model machinery
 * calls create.
 */
package com.solvinix.mainapp.launcher;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.solvinix.mainapp.data.MainRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LauncherViewModelFactory
    implements ViewModelAssistedFactory {
  /**
   * This is held as a Provider rather than a repository, so the repository is obtained only when a
   * view model is built.
   */
  private final Provider<MainRepository> mainRepositoryProvider;

  @Inject
  LauncherViewModelFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle savedstateHandle) {
    // The SavedStateHandle is ignored, and each create asks the provider again.
    return new LauncherViewModel(mainRepositoryProvider.get());
  }
}
