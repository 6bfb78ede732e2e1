/*
 * Static helper that builds an AIDrawViewModelAssistedFactory from three providers, in the order
 * data source, repository, compression. It can call that package-private constructor because both
 * classes share this package.
 */
package com.solvinix.mainapp.aidraw.presentation.draw;

import com.app.base.data.app.AppDataSource;
import com.app.base.upload.img.compression.UploadImageCompression;
import com.solvinix.mainapp.aidraw.data.AIDrawRepository;

import javax.inject.Provider;

public final class AIDrawViewModelAssistedFactoryProvider {
    public static AIDrawViewModelAssistedFactory create(Provider<AppDataSource> appDataSourceProvider, Provider<AIDrawRepository> aIDrawRepositoryProvider, Provider<UploadImageCompression> uploadImageCompressionProvider) {
        return new AIDrawViewModelAssistedFactory(appDataSourceProvider, aIDrawRepositoryProvider, uploadImageCompressionProvider);
    }
}
