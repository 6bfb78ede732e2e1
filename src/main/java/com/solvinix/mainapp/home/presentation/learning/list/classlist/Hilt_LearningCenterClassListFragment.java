/*
 * Connects LearningCenterClassListFragment to Hilt, with T passed straight to BaseListFragment. On
 * the first attach it records an e_2 built from the host context and this fragment, and that
 * becomes what getContext returns. It then injects the fragment via
 * LearningCenterClassListFragmentEntryPoint. The component comes from a FragmentComponentManager
 * built on first request, so it can also be reached before attach.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.android.base.app.fragment.BaseListFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LearningCenterClassListFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Its null state decides whether injection still has to run; after the first attach it holds
     * the e_2 for the rest of the instance's life.
     */
    private ContextWrapper componentContext;

    private final Object componentLock = new Object();
    /**
     * Built lazily and at most once; volatile supports the lock-free fast path in
     * generatedComponent.
     */
    private volatile FragmentComponentManager componentManager;

    // Wraps the host context and injects this fragment the first time it is attached.
    private void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((LearningCenterClassListFragmentEntryPoint) generatedComponent()).injectFragment((LearningCenterClassListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the superclass factory when none is found for this fragment.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // For example, if the fragment was attached to one activity and is then attached to
        // another, findActivity returns the first one and the flag becomes false.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the parent inflater so views inflated for this fragment get an e_2 tied to it.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while the manager is still null.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
