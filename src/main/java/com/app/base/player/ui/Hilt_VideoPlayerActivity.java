/*
 * Builds the Hilt activity component lazily, at most once per activity instance, and uses it to
 * inject VideoPlayerActivity's fields before the inherited onCreate runs. It also makes Hilt's
 * activity view-model factory the default and falls back to the inherited factory when Hilt
 * returns none.
 */
package com.app.base.player.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VideoPlayerActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field lets the unlocked first check skip the
            // lock once the manager is set, and the second check inside the lock stops two racing
            // threads from each creating one.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ((VideoPlayerInjector) generatedComponent()).inject((VideoPlayerActivity) this);
        // Injection runs first so the injected fields are already set when the base class's
        // onCreate executes.
        super.onCreate(savedInstanceState);
    }
}
