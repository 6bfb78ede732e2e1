/*
 * Provides AssistantViewModel_AssistedFactory to the injection graph. Unlike a plain factory, get
 * hands over the providers themselves rather than values from them. AppDataSource and
 * AssistantRepository are therefore resolved only later, each time the assisted factory creates a
 * ViewModel.
 */
package com.solvinix.mainapp.home.presentation.assistant.data;

import com.app.base.data.app.AppDataSource;

import javax.inject.Provider;

public final class AssistantViewModel_AssistedFactory_Factory implements Provider {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AssistantRepository> repositoryProvider;

  public AssistantViewModel_AssistedFactory_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<AssistantRepository> repositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssistantViewModel_AssistedFactory get() {
    // Neither provider is read here; resolution is deferred to
    // AssistantViewModel_AssistedFactory.create.
    return newInstance(appDataSourceProvider, repositoryProvider);
  }

  public static AssistantViewModel_AssistedFactory_Factory create(Provider<AppDataSource> appDataSourceProvider,
      Provider<AssistantRepository> repositoryProvider) {
    return new AssistantViewModel_AssistedFactory_Factory(appDataSourceProvider, repositoryProvider);
  }

  /**
   * Static path for building the assisted factory without this wrapper.
   */
  public static AssistantViewModel_AssistedFactory newInstance(
      Provider<AppDataSource> appDataSourceProvider, Provider<AssistantRepository> repositoryProvider) {
    return new AssistantViewModel_AssistedFactory(appDataSourceProvider, repositoryProvider);
  }
}
