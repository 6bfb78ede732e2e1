/*
 * Sets up NewHomeActivity for Hilt injection. onCreate injects the activity through
 * NewHomeEntryPoint before TipActivity's onCreate runs, using an activity component that
 * generatedComponent() creates lazily under a lock. View models use Hilt's activity factory when
 * one is returned, and otherwise the superclass default.
 */
package com.solvinix.mainapp.newhome;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.solvinix.mainapp.signin.TipActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_NewHomeActivity extends TipActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent() sees a fully built manager.
     */
    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = DefaultViewModelFactories.getActivityFactory(this);
        return defaultViewModelProviderFactory != null ? defaultViewModelProviderFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle bundle) {
        ((NewHomeEntryPoint) generatedComponent()).inject((NewHomeActivity) this);
        // Injection happens first, so injected fields are already set when the superclass onCreate
        // runs.
        super.onCreate(bundle);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking after creation. The inner check stops two threads from
        // each creating a manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}
