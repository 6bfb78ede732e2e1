/*
 * Provides InspirationViewModel_AssistedFactory to the injector. It keeps the two dependency
 * providers and forwards them unresolved, so the app data source and repository are fetched only
 * when the assisted factory creates a view model.
 */
package com.solvinix.mainapp.home.presentation.inspiration;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationRepository;

import javax.inject.Provider;

public final class InspirationViewModel_AssistedFactory_Factory implements Provider {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<InspirationRepository> repositoryProvider;

  public InspirationViewModel_AssistedFactory_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<InspirationRepository> repositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspirationViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call, the same object newInstance would build.
    return new InspirationViewModel_AssistedFactory(appDataSourceProvider, repositoryProvider);
  }

  public static InspirationViewModel_AssistedFactory newInstance(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<InspirationRepository> repositoryProvider) {
    return new InspirationViewModel_AssistedFactory(appDataSourceProvider, repositoryProvider);
  }
}
