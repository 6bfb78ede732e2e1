/*
 * Connects LearningCenterCommunityFragment to Hilt. The first onAttach builds an e_2 from the host
 * context and this fragment, keeps it as the context the fragment reports, and then injects the
 * fragment through CommunityFragmentEntryPoint. The component behind that call comes from a
 * FragmentComponentManager that is made lazily on first use. The context and inflater overrides
 * rely on onAttach having run first.
 */
package com.solvinix.mainapp.home.presentation.learning.community;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.android.base.app.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LearningCenterCommunityFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; a non-null value marks injection as done, so the second
     * onAttach overload does not inject again.
     */
    private ContextWrapper componentContext;

    private final Object componentLock = new Object();
    /**
     * Volatile so the double-checked lock in generatedComponent sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    // Wraps the host context and injects this fragment the first time it is attached.
    private void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((CommunityFragmentEntryPoint) generatedComponent()).injectFragment((LearningCenterCommunityFragment) this);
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
        // Falls back to the superclass factory when none is supplied.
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
        // Passes when nothing is injected yet, or when the stored context leads to the same
        // activity that is now attaching.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager is set; the inner one stops two racing
        // threads from making two managers.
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
