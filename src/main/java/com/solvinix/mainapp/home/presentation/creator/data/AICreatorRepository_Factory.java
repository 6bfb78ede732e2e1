/*
 * Builds AICreatorRepository instances for dependency injection: get pulls an AICreatorAPi from
 * the wrapped provider on every call and hands it to newInstance, so each get yields a new
 * repository rather than a shared one.
 */
package com.solvinix.mainapp.home.presentation.creator.data;

import javax.inject.Provider;

public final class AICreatorRepository_Factory implements Provider {
  private final Provider<AICreatorAPi> aiCreatorApiProvider;

  public AICreatorRepository_Factory(Provider<AICreatorAPi> aiCreatorApiProvider) {
    this.aiCreatorApiProvider = aiCreatorApiProvider;
  }

  @Override
  public AICreatorRepository get() {
    return newInstance(aiCreatorApiProvider.get());
  }

  public static AICreatorRepository_Factory create(Provider<AICreatorAPi> aiCreatorApiProvider) {
    return new AICreatorRepository_Factory(aiCreatorApiProvider);
  }

  /**
   * Static path for callers that already hold an API instance; get goes through here too, so
   * construction lives in one place.
   */
  public static AICreatorRepository newInstance(AICreatorAPi aiCreatorApi) {
    return new AICreatorRepository(aiCreatorApi);
  }
}
