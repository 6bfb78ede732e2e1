/*
 * Builds CustomerServiceViewModel instances for Hilt's ViewModel factory. The injected constructor
 * keeps two providers, and each create call pulls an AppDataSource and a CustomerServiceRepository
 * from them and passes both to a new view model.
 */
package com.solvinix.mainapp.setting.customerservice;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.setting.customerservice.data.CustomerServiceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CustomerServiceViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<CustomerServiceRepository> repositoryProvider;

  @Inject
  CustomerServiceViewModel_AssistedFactory(Provider<AppDataSource> appDataSourceProvider,
      Provider<CustomerServiceRepository> repositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Ignores the SavedStateHandle. Each call asks both providers again, so whether later view
   * models share a data source or repository depends on how those providers are scoped.
   */
  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
    return new CustomerServiceViewModel(appDataSourceProvider.get(), repositoryProvider.get());
  }
}
