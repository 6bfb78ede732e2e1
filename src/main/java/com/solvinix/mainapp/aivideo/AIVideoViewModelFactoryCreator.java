/*
 * Static helper that builds AIVideoViewModelFactory from its two providers, giving a route to the
 * package-private constructor.
 */
package com.solvinix.mainapp.aivideo;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.aivideo.data.AIVideoRepository;

import javax.inject.Provider;

public final class AIVideoViewModelFactoryCreator {
  public static AIVideoViewModelFactory newInstance(Provider<AppDataSource> appDataSourceProvider,
      Provider<AIVideoRepository> aiVideoRepositoryProvider) {
    return new AIVideoViewModelFactory(appDataSourceProvider, aiVideoRepositoryProvider);
  }
}
