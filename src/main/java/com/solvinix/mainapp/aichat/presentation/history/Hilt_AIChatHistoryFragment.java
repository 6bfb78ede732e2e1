/*
 * Attaches AIChatHistoryFragment, a BaseListFragment, to Hilt's fragment component and injects it
 * once. Whichever onAttach overload runs first wraps the host context and injects through
 * AIChatHistoryInjector. Repeat calls skip injection because componentContext is already set.
 * getContext and the layout inflater then hand out wrappers bound to this fragment, and ViewModels
 * prefer Hilt's fragment factory.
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

public abstract class Hilt_AIChatHistoryFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null before attach; once set, it marks injection as done.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked read in generatedComponent sees a manager built by another
     * thread.
     */
    private volatile FragmentComponentManager componentManager;

    private void injectIfNeeded() {
        // Keeps inject to one call even if both onAttach overloads run.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((AIChatHistoryInjector) generatedComponent()).inject((AIChatHistoryFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // While not attached this returns null, not the host context.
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
        // Reached only when Hilt returns no factory.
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
        // Views inflated here can find this fragment's component through the wrapper.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so that racing callers build a single manager.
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
        // Passes on first attach or when reattached to the same activity; a different activity
        // throws, since injection used the first host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
