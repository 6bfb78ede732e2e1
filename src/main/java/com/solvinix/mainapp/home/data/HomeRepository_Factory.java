/*
 * Builds HomeRepository instances for the injection graph: get pulls a HomeApi from the held
 * provider on every call and hands it to newInstance, which calls the constructor directly.
 */
package com.solvinix.mainapp.home.data;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Provider {
  private final Provider<HomeApi> homeApiProvider;

  public HomeRepository_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(homeApiProvider.get());
  }

  public static HomeRepository_Factory create(Provider<HomeApi> homeApiProvider) {
    return new HomeRepository_Factory(homeApiProvider);
  }

  public static HomeRepository newInstance(HomeApi homeApi) {
    return new HomeRepository(homeApi);
  }
}
