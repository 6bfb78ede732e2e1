/*
 * Builds AIDrawViewModel instances for the view-model factory machinery, pulling each of its three
 * dependencies from a provider at creation time rather than at construction.
 */
package com.solvinix.mainapp.aidraw.presentation.draw;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.app.base.upload.img.compression.UploadImageCompression;
import com.solvinix.mainapp.aidraw.data.AIDrawRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AIDrawViewModelAssistedFactory implements ViewModelAssistedFactory {
    private final Provider<AIDrawRepository> aiDrawRepositoryProvider;
    private final Provider<AppDataSource> appDataSourceProvider;
    private final Provider<UploadImageCompression> uploadImageCompressionProvider;

    /**
     * Parameters arrive in the order app data source, repository, image compression, which is also
     * the order that the view model's constructor takes them.
     */
    @Inject
    AIDrawViewModelAssistedFactory(Provider<AppDataSource> appDataSourceProvider, Provider<AIDrawRepository> aIDrawRepositoryProvider, Provider<UploadImageCompression> provider) {
        this.appDataSourceProvider = appDataSourceProvider;
        this.aiDrawRepositoryProvider = aIDrawRepositoryProvider;
        this.uploadImageCompressionProvider = provider;
    }

    /**
     * The SavedStateHandle is not passed on. Each call yields a new view model built from whatever
     * the providers return at that moment.
     */
    @Override
    @NonNull
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new AIDrawViewModel(this.appDataSourceProvider.get(), this.aiDrawRepositoryProvider.get(), this.uploadImageCompressionProvider.get());
    }
}
