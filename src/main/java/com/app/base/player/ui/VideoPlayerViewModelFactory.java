/*
 * Creates VideoPlayerViewModel instances for the view-model factory machinery, taking an
 * AppDataSource from the injected provider on each create call; the SavedStateHandle argument is
 * not used.
 */
package com.app.base.player.ui;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VideoPlayerViewModelFactory implements ViewModelAssistedFactory {

    private final Provider<AppDataSource> dataSourceProvider;

    @Inject
    VideoPlayerViewModelFactory(Provider<AppDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    @NonNull
    public ViewModel create(SavedStateHandle handle) {
        // Calling get here rather than in the constructor defers obtaining the data source until a
        // view model is actually created.
        return new VideoPlayerViewModel(dataSourceProvider.get());
    }
}
