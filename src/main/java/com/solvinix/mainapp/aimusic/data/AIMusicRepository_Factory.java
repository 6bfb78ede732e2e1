/*
 * Supplies AIMusicRepository instances built from an AIMusicApi provider with no caching, so every
 * get yields a new repository.
 */
package com.solvinix.mainapp.aimusic.data;

import javax.inject.Provider;

public final class AIMusicRepository_Factory implements Provider<AIMusicRepository> {
    private final Provider<AIMusicApi> musicApiProvider;

    public AIMusicRepository_Factory(Provider<AIMusicApi> musicApiProvider) {
        this.musicApiProvider = musicApiProvider;
    }

    @Override
    public AIMusicRepository get() {
        // Resolves the api again on each call before delegating to newInstance.
        return newInstance(this.musicApiProvider.get());
    }

    public static AIMusicRepository_Factory create(Provider<AIMusicApi> musicApiProvider) {
        return new AIMusicRepository_Factory(musicApiProvider);
    }

    /**
     * Builds a repository from an api object already in hand, without going through the provider.
     */
    public static AIMusicRepository newInstance(AIMusicApi musicApi) {
        return new AIMusicRepository(musicApi);
    }
}
