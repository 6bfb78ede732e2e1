/*
 * Wires Hilt and Dagger injection into a generic list fragment, passing its type parameter T
 * straight to BaseListFragment. Either onAttach overload triggers injectIfNecessary, which wraps
 * the host context, builds the fragment component once and injects LearningCenterNew2Fragment
 * through LearningCenterNew2FragmentInjector. The wrapper then backs getContext and inflated
 * views, and view models default to the Hilt factory.
 */
package com.solvinix.mainapp.home.presentation.learning;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.android.base.app.fragment.BaseListFragment;

public abstract class Hilt_LearningCenterNew2Fragment<T> extends BaseListFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Doubles as the injected marker: it is null until the first attach and is never reset here.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so that the lazy creation in generatedComponent is visible to all threads once it
     * is done.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private void injectIfNecessary() {
        if (contextWrapper == null) {
            // The assignment comes before inject, so a later onAttach call sees a wrapper and does
            // not inject twice.
            contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((LearningCenterNew2FragmentInjector) generatedComponent()).inject((LearningCenterNew2Fragment) this);
        }
    }

    @Override
    public android.content.Context getContext() {
        // Null until attach, since only injectIfNecessary assigns it.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        // Uses the Hilt factory when present; otherwise it falls back to the base class.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping ties inflated views to this fragment's component.
        return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Requires a reattach to come from the same activity as the existing wrapper; the first
        // attach passes because the wrapper is null.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
