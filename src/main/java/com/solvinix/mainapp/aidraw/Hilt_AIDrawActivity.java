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
    dagger.hilt.internal.b<Object> {
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns Hilt's default {@link ViewModelProvider.Factory} for this activity when one is
   * available, otherwise the one from the superclass.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = dagger.hilt.android.internal.lifecycle.a.a(this);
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
    ((AIDrawActivityInjector) q()).inject((AIDrawActivity) this);
    super.onCreate(savedInstanceState);
  }

  /**
   * Builds the manager once under double-checked locking, with the field volatile for the unlocked
   * read, and then delegates to its q().
   */
  @Override
  public final Object q() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a(this);
        }
      }
    }
    return componentManager.q();
  }
}
