/*
 * Builds an AIImageDetailViewModel for ViewModelAssistedFactory. It has no dependencies, and
 * create ignores the SavedStateHandle and returns a new instance on every call.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list.detail;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public final class AIImageDetailViewModelFactory implements ViewModelAssistedFactory {
    @Inject
    AIImageDetailViewModelFactory() {
    }

    @Override
    @NonNull
    public ViewModel create(SavedStateHandle handle) {
        return new AIImageDetailViewModel();
    }
}
