/*
 * Supplies AIMusicViewModelFactory instances and passes on the two providers it was constructed
 * with rather than resolved values.
 */
package com.solvinix.mainapp.aimusic;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.aimusic.data.AIMusicRepository;

import javax.inject.Provider;

public final class AIMusicViewModelFactoryProvider implements Provider<AIMusicViewModelFactory> {
    private final Provider<AppDataSource> appDataSourceProvider;
    private final Provider<AIMusicRepository> aiMusicRepositoryProvider;

    public AIMusicViewModelFactoryProvider(Provider<AppDataSource> appDataSourceProvider, Provider<AIMusicRepository> aiMusicRepositoryProvider) {
        this.appDataSourceProvider = appDataSourceProvider;
        this.aiMusicRepositoryProvider = aiMusicRepositoryProvider;
    }

    /**
     * Builds a factory directly from providers. get uses this same path, so both routes produce
     * factories wired the same way.
     */
    public static AIMusicViewModelFactory create(Provider<AppDataSource> appDataSourceProvider, Provider<AIMusicRepository> aiMusicRepositoryProvider) {
        return new AIMusicViewModelFactory(appDataSourceProvider, aiMusicRepositoryProvider);
    }

    @Override
    public AIMusicViewModelFactory get() {
        // Returns a new factory on every call, but all of them share the provider objects held
        // here.
        return create(this.appDataSourceProvider, this.aiMusicRepositoryProvider);
    }
}
