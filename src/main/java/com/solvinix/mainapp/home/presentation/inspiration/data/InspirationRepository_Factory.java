/*
 * Supplies InspirationRepository objects, building a new one on every get from the InspirationApi
 * that the wrapped provider returns at that moment. newInstance builds one directly from an api
 * the caller already holds.
 */
package com.solvinix.mainapp.home.presentation.inspiration.data;

import javax.inject.Provider;

public final class InspirationRepository_Factory implements Provider {
    private final Provider<InspirationApi> inspirationApiProvider;

    public InspirationRepository_Factory(Provider<InspirationApi> provider) {
        this.inspirationApiProvider = provider;
    }

    public static InspirationRepository_Factory create(Provider<InspirationApi> provider) {
        return new InspirationRepository_Factory(provider);
    }

    public static InspirationRepository newInstance(InspirationApi inspirationApi) {
        return new InspirationRepository(inspirationApi);
    }

    @Override // javax.inject.Provider
    public InspirationRepository get() {
        // The api is fetched on each call, so every repository receives whatever instance the api
        // provider hands out then.
        return newInstance(this.inspirationApiProvider.get());
    }
}
