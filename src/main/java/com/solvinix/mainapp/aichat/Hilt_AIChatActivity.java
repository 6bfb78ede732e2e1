/*
 * Base for AIChatActivity that creates the activity's Dagger component on first use and injects
 * the activity at the start of onCreate. It supplies Hilt's ViewModel factory when one is
 * available and otherwise falls back to the superclass factory.
 */
package com.solvinix.mainapp.aichat;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.solvinix.mainapp.signin.TipActivity;

public abstract class Hilt_AIChatActivity extends TipActivity
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
    // manager is set. The second check under componentLock stops two threads from each creating a
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the superclass factory when getActivityFactory(this) returns null.
    ViewModelProvider.Factory defaultFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    return defaultFactory != null
        ? defaultFactory
        : super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((AIChatActivityEntryPoint) generatedComponent()).inject((AIChatActivity) this);
    // The inject call comes before super.onCreate, so injected fields are ready for TipActivity's
    // onCreate and anything it triggers.
    super.onCreate(savedInstanceState);
  }
}
