/*
 * Connects LearningCenterMyClassListFragment to Hilt, passing T on to BaseListFragment. The first
 * onAttach stores an e_2 made from the host context and this fragment as the reported context,
 * then injects the fragment through LearningCenterMyClassListFragmentEntryPoint. A
 * FragmentComponentManager, built lazily and guarded by componentLock, supplies the component.
 * Both attach overloads share injectIfNeeded, whose null check keeps injection to a single run.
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

public abstract class Hilt_LearningCenterMyClassListFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Remains null before attach, so getContext also yields null until then; once set, it is never
     * replaced.
     */
    private ContextWrapper componentContext;

    private final Object componentLock = new Object();
    /**
     * Volatile so threads that skip the lock in generatedComponent still see a complete manager.
     */
    private volatile FragmentComponentManager componentManager;

    // Wraps the host context and injects this fragment the first time it is attached.
    private void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((LearningCenterMyClassListFragmentEntryPoint) generatedComponent()).injectFragment((LearningCenterMyClassListFragment) this);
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
        // Prefers the Hilt-provided factory and uses the superclass one only when that lookup
        // gives null.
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
        // A first attach always passes because no context is stored yet; only a later attach to a
        // different activity clears the flag.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment use an inflater rebuilt over an e_2 of the parent
        // inflater and this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two racing callers from each building a
        // manager.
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
