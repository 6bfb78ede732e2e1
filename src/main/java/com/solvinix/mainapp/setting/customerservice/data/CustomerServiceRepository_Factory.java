/*
 * Dagger provider for CustomerServiceRepository. Every get call pulls a CustomerServiceApi from
 * the wrapped provider and builds a new repository through newInstance, while the static create
 * and newInstance let callers build the factory or a repository directly.
 */
package com.solvinix.mainapp.setting.customerservice.data;

import javax.inject.Provider;

public final class CustomerServiceRepository_Factory implements Provider<CustomerServiceRepository> {
  private final Provider<CustomerServiceApi> chatApiProvider;

  public CustomerServiceRepository_Factory(Provider<CustomerServiceApi> chatApiProvider) {
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public CustomerServiceRepository get() {
    return newInstance(chatApiProvider.get());
  }

  public static CustomerServiceRepository_Factory create(
      Provider<CustomerServiceApi> chatApiProvider) {
    return new CustomerServiceRepository_Factory(chatApiProvider);
  }

  public static CustomerServiceRepository newInstance(CustomerServiceApi chatApi) {
    return new CustomerServiceRepository(chatApi);
  }
}
