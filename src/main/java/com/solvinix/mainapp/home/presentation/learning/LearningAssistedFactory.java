/*
 * Builds LearningViewModel instances for a Hilt view model factory, drawing on two injected
 * providers.
 */
package com.solvinix.mainapp.home.presentation.learning;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.home.presentation.learning.data.LearningRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LearningAssistedFactory implements ViewModelAssistedFactory {
    /**
     * Held as providers rather than values, so each create call fetches its dependencies at that
     * moment.
     */
    private final Provider<AppDataSource> appDataSourceProvider;

    private final Provider<LearningRepository> learningRepositoryProvider;

    @Inject
    LearningAssistedFactory(
            Provider<AppDataSource> appDataSourceProvider,
            Provider<LearningRepository> learningRepositoryProvider) {
        this.appDataSourceProvider = appDataSourceProvider;
        this.learningRepositoryProvider = learningRepositoryProvider;
    }

    @Override
    @NonNull
    public ViewModel create(@NonNull SavedStateHandle savedStateHandle) {
        return new LearningViewModel(
                appDataSourceProvider.get(),
                learningRepositoryProvider.get());
    }
}
