/*
 * Provider that builds a new VideoPlayerViewModelFactory on each get, handing it the data-source
 * provider itself rather than a resolved AppDataSource; newInstance is the static form of the same
 * construction.
 */
package com.app.base.player.ui;

import com.app.base.data.app.AppDataSource;

import javax.inject.Provider;

public final class VideoPlayerViewModelFactory_Factory implements Provider {
    private final Provider<AppDataSource> appDataSourceProvider;

    public VideoPlayerViewModelFactory_Factory(Provider<AppDataSource> appDataSourceProvider) {
        this.appDataSourceProvider = appDataSourceProvider;
    }

    @Override
    public VideoPlayerViewModelFactory get() {
        return newInstance(appDataSourceProvider);
    }

    public static VideoPlayerViewModelFactory newInstance(Provider<AppDataSource> appDataSourceProvider) {
        return new VideoPlayerViewModelFactory(appDataSourceProvider);
    }
}
