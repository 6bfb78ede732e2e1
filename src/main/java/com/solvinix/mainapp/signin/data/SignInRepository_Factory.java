/*
 * Builds SignInRepository instances from a provider of SignInHomeApi, calling that provider once
 * per get.
 */
package com.solvinix.mainapp.signin.data;

import javax.inject.Provider;

public final class SignInRepository_Factory implements Provider<SignInRepository> {
  private final Provider<SignInHomeApi> signInHomeApiProvider;

  public SignInRepository_Factory(Provider<SignInHomeApi> signInHomeApiProvider) {
    this.signInHomeApiProvider = signInHomeApiProvider;
  }

  @Override
  public SignInRepository get() {
    return newInstance(signInHomeApiProvider.get());
  }

  public static SignInRepository_Factory create(Provider<SignInHomeApi> signInHomeApiProvider) {
    return new SignInRepository_Factory(signInHomeApiProvider);
  }

  /**
   * Static path that builds a repository from an API that has already been obtained, with no
   * provider involved. get delegates here.
   */
  public static SignInRepository newInstance(SignInHomeApi signInHomeApi) {
    return new SignInRepository(signInHomeApi);
  }
}
