/*
 * Application base that owns the singleton Dagger component and injects the application before the
 * start-up code of the base AppContext runs.
 */
package com.solvinix.mainapp;

import androidx.annotation.CallSuper;

import com.app.base.AppContext;

public abstract class HiltAppContext extends AppContext implements dagger.hilt.internal.GeneratedComponentManager<java.lang.Object> {
  /**
   * ApplicationComponentManager asks this supplier for the component. The supplier builds it with
   * the Dagger builder and passes this application as the context module.
   */
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          DaggerArchAppContext_HiltComponents_SingletonC.Builder builder =
                    DaggerArchAppContext_HiltComponents_SingletonC.builder();
          builder.applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltAppContext.this));
          return builder.build();
        }
      });

  @CallSuper
  @Override
  public void onCreate() {
    ((AppEntryPoint) generatedComponent()).inject((ArchAppContext) this);
    // super.onCreate runs after the inject call above, so the start-up code in AppContext already
    // sees the injected fields of ArchAppContext.
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
