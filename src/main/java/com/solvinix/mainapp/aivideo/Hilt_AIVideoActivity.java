/*
 * Hilt base class for AIVideoActivity. generatedComponent lazily builds the activity component,
 * onCreate injects the activity through AIVideoEntryPoint, and ViewModels use Hilt's factory by
 * default.
 */
package com.solvinix.mainapp.aivideo;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.solvinix.mainapp.signin.TipActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIVideoActivity extends TipActivity implements GeneratedComponentManager<Object> {
  /**
   * Together with the second null check under componentLock, volatile ensures only one manager is
   * created and that other threads see it fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Check if the componentManager exists, if not create one in a thread safe way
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
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // Falls back to the superclass factory when Hilt returns none.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((AIVideoEntryPoint) generatedComponent()).injectActivity(((AIVideoActivity) this));
    // This runs after injection, so code in the superclass onCreate already sees the injected
    // fields.
    super.onCreate(savedInstanceState);
  }
}
