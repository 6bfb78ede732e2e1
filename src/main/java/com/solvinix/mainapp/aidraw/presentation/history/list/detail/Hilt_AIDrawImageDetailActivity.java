/*
 * Injects the AIDrawImageDetailActivity subclass during onCreate and prefers Hilt's activity
 * view-model factory as the default one when it is available. onCreate gets the component from
 * generatedComponent, casts it to AIDrawImageDetailInjector and calls injectActivity before the
 * superclass onCreate runs.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list.detail;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIDrawImageDetailActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fa = DefaultViewModelFactories.getActivityFactory(this);
        if (fa != null) {
            return fa;
        } else {
            // Reached only when the library returns no factory for this activity.
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ((AIDrawImageDetailInjector) this.generatedComponent()).injectActivity((AIDrawImageDetailActivity)this);
        // Runs after injection, so code in the superclass onCreate already finds the injected
        // fields set.
        super.onCreate(savedInstanceState);
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
