/*
 * Builds an AIMusicViewModel from an AppDataSource and an AIMusicRepository, and ignores the
 * SavedStateHandle.
 */
package com.solvinix.mainapp.aimusic;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.aimusic.data.AIMusicRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIMusicViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Providers are kept rather than instances, so neither dependency is resolved until create
     * runs, and then it is resolved once for each view model built.
     */
    private final Provider<AppDataSource> appDataSourceProvider;
    private final Provider<AIMusicRepository> aiMusicRepositoryProvider;

    @Inject
    AIMusicViewModelFactory(Provider<AppDataSource> appDataSourceProvider, Provider<AIMusicRepository> aiMusicRepositoryProvider) {
        this.appDataSourceProvider = appDataSourceProvider;
        this.aiMusicRepositoryProvider = aiMusicRepositoryProvider;
    }

    @Override
    @NonNull
    public ViewModel create(SavedStateHandle handle) {
        // Calls get on each provider every time. Whether the same objects come back depends on how
        // those bindings are scoped.
        return new AIMusicViewModel(this.appDataSourceProvider.get(), this.aiMusicRepositoryProvider.get());
    }
}
