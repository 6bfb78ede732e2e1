package com.solvinix.mainapp;

import androidx.annotation.CallSuper;

import com.app.base.AppContext;

abstract class HiltAppContext extends AppContext implements dagger.hilt.internal.b<java.lang.Object> {
  /**
   * Final and created together with the application, so each application instance has exactly one
   * componentManager. get() creates a new Builder on every call.
   */
  private final dagger.hilt.android.internal.managers.b componentManager =
      new dagger.hilt.android.internal.managers.b(new dagger.hilt.android.internal.managers.c_2() {
        @Override
        public Object get() {
          DaggerArchAppContext_HiltComponents_ApplicationC.Builder builder =
                    new DaggerArchAppContext_HiltComponents_ApplicationC.Builder(null);
          // Passes this application as the context that the module's bindings provide.
          builder.applicationContextModule(new dagger.hilt.android.b.b.a(HiltAppContext.this));
          return builder.build();
        }
      });

  @CallSuper
  @Override
  public void onCreate() {
    ((AppEntryPoint) q()).inject((ArchAppContext) this);
    super.onCreate();
  }

  @Override
  public final Object q() {
    return componentManager.q();
  }
}
