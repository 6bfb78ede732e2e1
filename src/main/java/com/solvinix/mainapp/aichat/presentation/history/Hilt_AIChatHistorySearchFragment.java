/*
 * Attaches AIChatHistorySearchFragment, a BaseListFragment, to Hilt's fragment component and
 * injects it once. Either onAttach overload calls injectIfNeeded, which wraps the host context and
 * injects through AIChatHistorySearchInjector. The wrapper then serves as both the fragment's
 * context and the inflater's context. ViewModels default to Hilt's fragment factory when it
 * supplies one.
 */
package com.solvinix.mainapp.aichat.presentation.history;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIChatHistorySearchFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach; once set, it blocks any further injection.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile so that the first null check, made outside the lock, is reliable across threads.
     */
    private volatile FragmentComponentManager componentManager;

    private void injectIfNeeded() {
        // Both onAttach overloads reach this method, so the null check keeps inject to a single
        // call.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((AIChatHistorySearchInjector) generatedComponent()).inject((AIChatHistorySearchFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns the wrapper, or null while not attached.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        // Used only when Hilt provides no factory for this fragment.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater lets inflated views reach this fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check stops a waiting thread from replacing a manager that another
                // thread just built.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A reattach must target the same activity instance. Otherwise checkState throws, because
        // injected objects came from the first host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
