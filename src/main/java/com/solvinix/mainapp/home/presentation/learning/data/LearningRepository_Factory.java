/*
 * Supplies LearningRepository objects for injection. get asks inspirationApiProvider for a
 * LearningApi and hands it to newInstance, so every get call builds a new repository. create and
 * newInstance let callers build the factory or a repository directly.
 */
package com.solvinix.mainapp.home.presentation.learning.data;

import javax.inject.Provider;

public final class LearningRepository_Factory implements Provider {
    private final Provider<LearningApi> inspirationApiProvider;

    public LearningRepository_Factory(Provider<LearningApi> provider) {
        this.inspirationApiProvider = provider;
    }

    public static LearningRepository_Factory create(Provider<LearningApi> provider) {
        return new LearningRepository_Factory(provider);
    }

    public static LearningRepository newInstance(LearningApi learningApi) {
        return new LearningRepository(learningApi);
    }

    @Override // javax.inject.Provider
    public LearningRepository get() {
        return newInstance(this.inspirationApiProvider.get());
    }
}
