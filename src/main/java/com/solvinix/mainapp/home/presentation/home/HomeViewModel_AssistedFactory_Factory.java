/*
 * Provides HomeViewModel_AssistedFactory to the injector, forwarding the two dependency providers
 * unresolved so the app data source and repository are fetched only when a view model is created.
 * Both get and the static newInstance build a new assisted factory on each call.
 */
package com.solvinix.mainapp.home.presentation.home;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.home.data.HomeRepository;

import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory_Factory implements Provider {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<HomeRepository> repositoryProvider;

  public HomeViewModel_AssistedFactory_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<HomeRepository> repositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeViewModel_AssistedFactory get() {
    return new HomeViewModel_AssistedFactory(appDataSourceProvider, repositoryProvider);
  }

  public static HomeViewModel_AssistedFactory newInstance(Provider<AppDataSource> appDataSourceProvider,
      Provider<HomeRepository> repositoryProvider) {
    return new HomeViewModel_AssistedFactory(appDataSourceProvider, repositoryProvider);
  }
}
