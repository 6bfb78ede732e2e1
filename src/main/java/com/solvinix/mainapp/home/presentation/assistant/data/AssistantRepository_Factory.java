/*
 * Supplies AssistantRepository to the injection graph: get resolves an AssistantApi from the
 * stored provider on each call and passes it to newInstance, so nothing is cached here; create
 * builds the factory itself.
 */
package com.solvinix.mainapp.home.presentation.assistant.data;

import javax.inject.Provider;

public final class AssistantRepository_Factory implements Provider {
  private final Provider<AssistantApi> assistantApiProvider;

  public AssistantRepository_Factory(Provider<AssistantApi> assistantApiProvider) {
    this.assistantApiProvider = assistantApiProvider;
  }

  @Override
  public AssistantRepository get() {
    return newInstance(assistantApiProvider.get());
  }

  public static AssistantRepository_Factory create(Provider<AssistantApi> assistantApiProvider) {
    return new AssistantRepository_Factory(assistantApiProvider);
  }

  public static AssistantRepository newInstance(AssistantApi assistantApi) {
    return new AssistantRepository(assistantApi);
  }
}
