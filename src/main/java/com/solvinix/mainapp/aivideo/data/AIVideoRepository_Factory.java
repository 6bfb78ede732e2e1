/*
 * Supplies AIVideoRepository instances for dependency injection: get asks the held provider for an
 * AIVideoApi and hands it to newInstance, which constructs a new repository on every call.
 */
package com.solvinix.mainapp.aivideo.data;

import javax.inject.Provider;

/**
 * Hilt：AIVideoRepository 的工厂，用于构造和提供依赖（在 DI 中使用）。
 */
public final class AIVideoRepository_Factory implements Provider<AIVideoRepository> {
  private final Provider<AIVideoApi> videoApiProvider;

  public AIVideoRepository_Factory(Provider<AIVideoApi> videoApiProvider) {
    this.videoApiProvider = videoApiProvider;
  }

  @Override
  public AIVideoRepository get() {
    return newInstance(videoApiProvider.get());
  }

  public static AIVideoRepository_Factory create(Provider<AIVideoApi> videoApiProvider) {
    return new AIVideoRepository_Factory(videoApiProvider);
  }

  /**
   * Usable directly when an AIVideoApi is already at hand, with no provider involved.
   */
  public static AIVideoRepository newInstance(AIVideoApi videoApi) {
    return new AIVideoRepository(videoApi);
  }
}
