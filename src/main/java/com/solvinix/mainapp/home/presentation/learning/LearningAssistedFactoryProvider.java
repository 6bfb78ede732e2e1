/*
 * Supplies LearningAssistedFactory instances built from two providers fixed at construction.
 */
package com.solvinix.mainapp.home.presentation.learning;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.home.presentation.learning.data.LearningRepository;

import javax.inject.Provider;

public final class LearningAssistedFactoryProvider implements Provider {
    @Override
    public LearningAssistedFactory get() {
        return newInstance(appDataSourceProvider, learningRepositoryProvider);
    }

    private final Provider<AppDataSource> appDataSourceProvider;

    private final Provider<LearningRepository> learningRepositoryProvider;

    public LearningAssistedFactoryProvider(Provider<AppDataSource> appDataSourceProvider,
                                           Provider<LearningRepository> learningRepositoryProvider) {
        this.appDataSourceProvider = appDataSourceProvider;
        this.learningRepositoryProvider = learningRepositoryProvider;
    }

    /**
     * Static form of get, usable without an instance of this class; it can reach the
     * package-private constructor because both classes share a package.
     */
    public static LearningAssistedFactory newInstance(
            Provider<AppDataSource> appDataSourceProvider,
            Provider<LearningRepository> learningRepositoryProvider) {
        return new LearningAssistedFactory(appDataSourceProvider, learningRepositoryProvider);
    }
}
