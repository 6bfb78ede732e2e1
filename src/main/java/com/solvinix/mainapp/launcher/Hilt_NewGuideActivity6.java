/*
 * Hooks NewGuideActivity6 into Hilt by injecting it through the activity component before base
 * creation runs, and supplies Hilt's view-model factory when one exists. generatedComponent builds
 * one manager with double-checked locking, and onCreate casts the component to
 * NewGuideActivity6EntryPoint to inject the subclass.
 */
package com.solvinix.mainapp.launcher;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NewGuideActivity6 extends NewGuideBaseActivity implements GeneratedComponentManager<Object>  {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory workerFactory = DefaultViewModelFactories.getActivityFactory(this);
    // A null result from Hilt falls back to the superclass default.
    if (workerFactory != null) {
      return workerFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((NewGuideActivity6EntryPoint) generatedComponent()).injectNewGuideActivity6((NewGuideActivity6) this );
    // Injection comes before this call, so the base class's onCreate already sees the injected
    // fields.
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock keeps racing callers from building two managers.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

}
