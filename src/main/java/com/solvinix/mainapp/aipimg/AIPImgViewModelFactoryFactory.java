/*
 * Provider that builds AIPImgViewModelFactory, handing over the two providers themselves rather
 * than values from them, so nothing is fetched until a view model is created.
 */
package com.solvinix.mainapp.aipimg;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.aipimg.data.AIPImgRepository;

import javax.inject.Provider;

public final class AIPImgViewModelFactoryFactory implements Provider<AIPImgViewModelFactory> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AIPImgRepository> repositoryProvider;

  public AIPImgViewModelFactoryFactory(Provider<AppDataSource> appDataSourceProvider,
      Provider<AIPImgRepository> repositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AIPImgViewModelFactory get() {
    // Each get returns a new factory; newInstance does the same for callers that hold the
    // providers directly.
    return newInstance(appDataSourceProvider, repositoryProvider);
  }

  public static AIPImgViewModelFactory newInstance(Provider<AppDataSource> appDataSourceProvider,
      Provider<AIPImgRepository> repositoryProvider) {
    return new AIPImgViewModelFactory(appDataSourceProvider, repositoryProvider);
  }
}
