/*
 * Static helper that wraps the two providers in a new CustomerServiceViewModel_AssistedFactory,
 * giving callers outside this package a way past its package-private constructor.
 */
package com.solvinix.mainapp.setting.customerservice;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.setting.customerservice.data.CustomerServiceRepository;

import javax.inject.Provider;

public final class CustomerServiceViewModel_Factory {
  public static CustomerServiceViewModel_AssistedFactory create(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<CustomerServiceRepository> repositoryProvider) {
    return new CustomerServiceViewModel_AssistedFactory(appDataSourceProvider, repositoryProvider);
  }
}
