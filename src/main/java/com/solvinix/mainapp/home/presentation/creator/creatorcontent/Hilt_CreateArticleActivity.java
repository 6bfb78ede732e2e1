/*
 * Connects CreateArticleActivity to Hilt's activity component: onCreate injects the subclass
 * through CreateArticleActivityEntryPoint, the component manager is built lazily and only once
 * under a lock, and view models use Hilt's activity factory when it returns one, otherwise the
 * base class factory.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

public abstract class Hilt_CreateArticleActivity extends AppBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
      if (factory != null)
          return factory;
      return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((CreateArticleActivityEntryPoint) generatedComponent()).injectCreateArticleActivity((CreateArticleActivity) this);
    // Runs only after injection, so the subclass's injected fields are already set when the base
    // class's onCreate runs and during anything it triggers.
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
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
