/*
 * Supplies AICreatorViewModel_AssistedFactory objects to the injector. It stores the two
 * dependency providers themselves and forwards them unresolved, so the app data source and
 * repository are only fetched later, when the assisted factory creates a view model. The static
 * create wraps given providers in this class, while get and newInstance each build a fresh
 * assisted factory.
 */
package com.solvinix.mainapp.home.presentation.creator.data;

import com.app.base.data.app.AppDataSource;

import javax.inject.Provider;

public final class AICreatorViewModel_AssistedFactory_Factory implements Provider {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AICreatorRepository> repositoryProvider;

  public AICreatorViewModel_AssistedFactory_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<AICreatorRepository> repositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AICreatorViewModel_AssistedFactory get() {
    // Hands over the providers, not their get() results, so nothing is resolved at this point.
    return newInstance(appDataSourceProvider, repositoryProvider);
  }

  public static AICreatorViewModel_AssistedFactory_Factory create(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<AICreatorRepository> repositoryProvider) {
    return new AICreatorViewModel_AssistedFactory_Factory(appDataSourceProvider, repositoryProvider);
  }

  public static AICreatorViewModel_AssistedFactory newInstance(
      Provider<AppDataSource> appDataSourceProvider, Provider<AICreatorRepository> repositoryProvider) {
    return new AICreatorViewModel_AssistedFactory(appDataSourceProvider, repositoryProvider);
  }
}
