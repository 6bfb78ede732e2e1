/*
 * Builds SignInViewModelFactory from its two providers through the static create. The Provider
 * interface itself is not usable, since get always throws.
 */
package com.solvinix.mainapp.signin.presentation;

import com.app.base.data.app.AppDataSource;
import com.solvinix.mainapp.signin.data.SignInRepository;

import javax.inject.Provider;

public final class SignInViewModelFactoryProvider implements Provider<SignInViewModelFactory> {
  /**
   * Returns a new factory on every call.
   */
  public static SignInViewModelFactory create(Provider<AppDataSource> appDataSourceProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new SignInViewModelFactory(appDataSourceProvider, signInRepositoryProvider);
  }

  // Factories are made through create().
  @Override
  public SignInViewModelFactory get() {
    throw new UnsupportedOperationException();
  }
}
