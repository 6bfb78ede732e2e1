/*
 * Injects an AIPImgActivity from Hilt's activity component at the start of onCreate and makes
 * Hilt's view model factory the default when one is available. The component manager is built
 * lazily, once per activity, and its component is cast to AIPImgActivityInjector to perform the
 * injection.
 */
package com.solvinix.mainapp.aipimg;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class of {@link AIPImgActivity}: injects the activity before {@code super.onCreate}.
 */
public abstract class Hilt_AIPImgActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a manager published under the lock is seen fully built by threads reading it
   * without the lock.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Lock for the lazy, double-checked creation of the component manager.
   */
  private final Object componentLock = new Object();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this);
    // When Hilt supplies no factory, AppBaseActivity's default is used instead.
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((AIPImgActivityInjector) generatedComponent()).inject(((AIPImgActivity) this));
    // Runs only after inject, so AppBaseActivity's onCreate and anything it starts already see the
    // injected fields.
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked read skips the lock once the manager exists; the locked check stops two threads
    // from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
