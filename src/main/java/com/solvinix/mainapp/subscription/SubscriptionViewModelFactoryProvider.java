/*
 * Builds SubscriptionViewModelFactory through the static create. The Provider interface's get is
 * unusable because it always throws.
 */
package com.solvinix.mainapp.subscription;

import com.solvinix.mainapp.data.MainRepository;

import javax.inject.Provider;

public final class SubscriptionViewModelFactoryProvider implements Provider<SubscriptionViewModelFactory> {
  public static SubscriptionViewModelFactory create(Provider<MainRepository> mainRepositoryProvider) {
    return new SubscriptionViewModelFactory(mainRepositoryProvider);
  }

  // Factories are made through create().
  @Override
  public SubscriptionViewModelFactory get() {
    throw new UnsupportedOperationException();
  }
}
