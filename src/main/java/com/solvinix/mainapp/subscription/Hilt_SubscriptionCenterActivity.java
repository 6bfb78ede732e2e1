/*
 * Base class for SubscriptionCenterActivity that creates its Hilt activity component on first
 * request and injects the activity at the start of onCreate. The component lives behind a single
 * ActivityComponentManager per instance. The default ViewModel factory is Hilt's activity factory
 * when one is available.
 */
package com.solvinix.mainapp.subscription;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SubscriptionCenterActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that threads reading it without the lock see the manager fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the base class factory when Hilt supplies none.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected members are ready for anything the base
    // onCreate does.
    SubscriptionCenterActivityInjector injector = ((SubscriptionCenterActivityInjector) generatedComponent());
    injector.inject((SubscriptionCenterActivity) this);
    super.onCreate(savedInstanceState);
  }
}
