/*
 * Base class that wires AIVideoPlayerActivity into the dependency graph. onCreate gets the
 * activity component through generatedComponent, casts it to AIVideoPlayerActivityEntryPoint and
 * injects the subclass, and only then lets AppBaseActivity.onCreate run.
 */
package com.solvinix.mainapp.aivideo.player;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt 为 AIVideoPlayerActivity 生成的基类：接入 Hilt 的组件注入与生命周期。
 */
public abstract class Hilt_AIVideoPlayerActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Built lazily, at most once per activity; volatile so the unlocked null check in
   * generatedComponent never sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * 优先使用 Hilt 提供的 ViewModel 工厂，没有时退回默认工厂。
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((AIVideoPlayerActivityEntryPoint) generatedComponent()).inject((AIVideoPlayerActivity) this);
    // Comes after inject, so injected fields are already set when the base onCreate and any
    // subclass code after it run.
    super.onCreate(savedInstanceState);
  }

  /**
   * 为 AIVideoPlayerActivity 提供单例 Hilt 组件，供依赖注入使用。
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked: once set, the lock is skipped; the inner check stops two racing threads from
    // each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
