/*
 * Base class for BindWXActivity that injects its members from a Hilt activity component before
 * AppBaseActivity's onCreate. It builds the component manager lazily on first request and gives
 * ViewModelProvider Hilt's factory when one exists. Unlike the AgentActivity and HomeActivity
 * bases, it has no overridable createComponentManager or inject hooks; the manager is built inline
 * in generatedComponent.
 */
package com.solvinix.mainapp.home;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

public abstract class Hilt_BindWXActivity extends AppBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        ((BindWXActivityInjector) generatedComponent()).inject((BindWXActivity) this);
        // Runs after injection, so the base activity's setup already sees the injected members.
        super.onCreate(savedInstanceState);
    }

    // Lazily creates the activity component manager (double-checked locking).
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again while holding componentLock, so concurrent first calls end up
                // sharing one manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
