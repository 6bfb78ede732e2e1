/*
 * Supplies AIImageDetailViewModelFactory instances with no caching: get delegates to the static
 * create, which constructs a new factory on every call.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list.detail;

import javax.inject.Provider;

public final class AIImageDetailViewModelFactoryProvider implements Provider<AIImageDetailViewModelFactory> {
    public AIImageDetailViewModelFactoryProvider() {
    }

    public static AIImageDetailViewModelFactory create() {
        return new AIImageDetailViewModelFactory();
    }

    @Override
    public AIImageDetailViewModelFactory get() {
        return create();
    }
}
