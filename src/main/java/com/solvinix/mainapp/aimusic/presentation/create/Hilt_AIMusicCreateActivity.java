/*
 * Injects an AIMusicCreateActivity from Hilt's activity component at the start of onCreate and
 * supplies Hilt's view model factory as the default. The component manager is built lazily, once
 * per activity, and the component it returns is cast to AIMusicCreateActivityInjector.
 */
package com.solvinix.mainapp.aimusic.presentation.create;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.solvinix.mainapp.signin.TipActivity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class of {@link AIMusicCreateActivity}: injects the activity before
 * {@code super.onCreate}.
 */
public abstract class Hilt_AIMusicCreateActivity extends TipActivity implements GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this);
    // When Hilt supplies no factory, the default from TipActivity's hierarchy is used instead.
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((AIMusicCreateActivityInjector) generatedComponent()).inject(((AIMusicCreateActivity) this));
    // Runs only after inject, so the superclass onCreate and anything it starts already see the
    // injected fields.
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked under componentLock so concurrent first calls still build a single manager.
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
