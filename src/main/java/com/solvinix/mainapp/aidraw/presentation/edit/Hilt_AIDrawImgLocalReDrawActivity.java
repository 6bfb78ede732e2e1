/*
 * Hilt base class for the local redraw activity. In onCreate it fetches the activity component,
 * casts it to AIDrawImgLocalReDrawEntryPoint and injects the concrete subclass before the base
 * activity's own onCreate runs. ViewModels come from Hilt's activity factory whenever that factory
 * is non-null.
 */
package com.solvinix.mainapp.aidraw.presentation.edit;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIDrawImgLocalReDrawActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {

  /**
   * Stays null until the first generatedComponent call. The volatile keyword plus
   * componentManagerLock make this a double-checked lazy init, so only the first caller builds the
   * manager and later callers see it fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate so that injected fields are already set when
    // base-class setup and restored fragments read them.
    AIDrawImgLocalReDrawEntryPoint entryPoint = (AIDrawImgLocalReDrawEntryPoint) generatedComponent();
                entryPoint.inject((AIDrawImgLocalReDrawActivity)this);
    super.onCreate(savedInstanceState);
  }

  /**
   * Returns the generated component used by Hilt to inject this Activity.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
