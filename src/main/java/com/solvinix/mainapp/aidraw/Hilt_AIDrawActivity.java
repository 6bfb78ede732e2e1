/*
 * Base activity for AIDrawActivity that injects its dependencies at the start of onCreate, through
 * an AIDrawActivityInjector taken from a lazily built component manager.
 */
package com.solvinix.mainapp.aidraw;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.solvinix.mainapp.signin.TipActivity;

public abstract class Hilt_AIDrawActivity extends TipActivity implements 
    dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns Hilt's default {@link ViewModelProvider.Factory} for this activity when one is
   * available, otherwise the one from the superclass.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Injection runs before super.onCreate so that anything the superclass's onCreate triggers
   * already finds the injected members set.
   */
  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((AIDrawActivityInjector) generatedComponent()).inject((AIDrawActivity) this);
    super.onCreate(savedInstanceState);
  }

  /**
   * Builds the manager once under double-checked locking, with the field volatile for the unlocked
   * read, and then delegates to its generatedComponent().
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
