/*
 * Provider that builds a new AIDrawRepository on every get(), drawing a fresh AIDrawApi from the
 * wrapped provider each time; newInstance does the same construction without a provider.
 */
package com.solvinix.mainapp.aidraw.data;

import javax.inject.Provider;

public final class AIDrawRepository_Factory implements Provider {
    private final Provider<AIDrawApi> drawApiProvider;

    public AIDrawRepository_Factory(Provider<AIDrawApi> aIDrawApi) {
        this.drawApiProvider = aIDrawApi;
    }

    public static AIDrawRepository_Factory create(Provider<AIDrawApi> aIDrawApi) {
        return new AIDrawRepository_Factory(aIDrawApi);
    }

    public static AIDrawRepository newInstance(AIDrawApi aIDrawApi) {
        return new AIDrawRepository(aIDrawApi);
    }

    @Override
    public AIDrawRepository get() {
        return newInstance(this.drawApiProvider.get());
    }
}
