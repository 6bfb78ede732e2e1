/*
 * Injects LauncherActivity through Hilt's activity component at the start of creation and prefers
 * Hilt's view-model factory over the base class default. generatedComponent builds one manager
 * with double-checked locking on componentLock. onCreate casts that component to
 * LauncherActivityEntryPoint to run the injection.
 */
package com.solvinix.mainapp.launcher;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LauncherActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so callers outside the lock see a fully built manager once it is set.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory workerFactory = DefaultViewModelFactories.getActivityFactory(this);
    if (workerFactory != null) {
      return workerFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((LauncherActivityEntryPoint) generatedComponent()).injectLauncherActivity((LauncherActivity) this);
    // This runs after injection, so injected fields are already set when the base class's
    // onCreate, and whatever it starts, reads them.
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock, so that racing first calls share one manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

}
