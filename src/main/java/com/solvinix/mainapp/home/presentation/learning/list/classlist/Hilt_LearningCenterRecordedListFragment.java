/*
 * Connects LearningCenterRecordedListFragment to Hilt, passing T on to BaseListFragment. On first
 * attach it keeps an e_2 built from the host context and this fragment as its context, then
 * injects itself through LearningCenterRecordedListFragmentEntryPoint. The component comes from a
 * FragmentComponentManager made on first request under componentLock. Because injection happens in
 * onAttach, injected fields are only ready after attach.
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

public abstract class Hilt_LearningCenterRecordedListFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Doubles as the injected-once flag: injectIfNeeded acts only while this is null.
     */
    private ContextWrapper componentContext;

    private final Object componentLock = new Object();
    /**
     * Lazily built under componentLock; volatile lets the unlocked first check read it reliably.
     */
    private volatile FragmentComponentManager componentManager;

    // Wraps the host context and injects this fragment the first time it is attached.
    private void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((LearningCenterRecordedListFragmentEntryPoint) generatedComponent()).injectFragment((LearningCenterRecordedListFragment) this);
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
        // Falls back to the superclass factory if DefaultViewModelFactories returns null.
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
        // Compares the activity behind the stored context with the one being attached; with
        // nothing stored yet, the check passes.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Replaces the parent inflater with one over an e_2 of it and this fragment, so inflated
        // views see that context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Locking happens only on the path where the manager is still null, and the recheck inside
        // prevents a duplicate.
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
