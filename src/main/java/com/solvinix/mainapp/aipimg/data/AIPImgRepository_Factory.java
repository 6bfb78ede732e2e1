/*
 * Supplies AIPImgRepository instances to Dagger. get() takes an AIPImgApi from the wrapped
 * provider and passes it to newInstance.
 */
package com.solvinix.mainapp.aipimg.data;

import javax.inject.Provider;

public final class AIPImgRepository_Factory implements Provider<AIPImgRepository> {
  private final Provider<AIPImgApi> pImgApiProvider;

  public AIPImgRepository_Factory(Provider<AIPImgApi> pImgApiProvider) {
    this.pImgApiProvider = pImgApiProvider;
  }

  @Override
  public AIPImgRepository get() {
    // Every call builds a new repository because newInstance always uses new; whether the api
    // instance is shared depends on the provider.
    return newInstance(pImgApiProvider.get());
  }

  public static AIPImgRepository_Factory create(Provider<AIPImgApi> pImgApiProvider) {
    return new AIPImgRepository_Factory(pImgApiProvider);
  }

  public static AIPImgRepository newInstance(AIPImgApi pImgApi) {
    return new AIPImgRepository(pImgApi);
  }
}
