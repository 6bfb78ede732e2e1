/*
 * Wires Hilt and Dagger injection into a chat list fragment. When either onAttach overload runs,
 * injectIfNecessary wraps the host context and lazily builds the fragment component. It then
 * injects the concrete InspirationChatSearchFragment through
 * InspirationChatSearchFragmentInjector. The wrapped context is what getContext returns and what
 * inflated views receive, and view models default to the Hilt factory when one exists.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatBaseListFragment;

public abstract class Hilt_InspirationChatSearchFragment extends InspirationChatBaseListFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Serves as the injected flag: null means the fragment has not been attached and injected yet,
     * and nothing here clears it once it is set.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private void injectIfNecessary() {
        if (contextWrapper == null) {
            // Assigned before inject runs, so the second onAttach overload finds it non-null and
            // skips injecting again.
            contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((InspirationChatSearchFragmentInjector) generatedComponent()).inject(((InspirationChatSearchFragment) this));
        }
    }

    @Override
    public android.content.Context getContext() {
        // Returns null until the first onAttach has run injectIfNecessary.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        // A null factory means Hilt has none for this fragment, so the base class default is used
        // instead.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context tied to this fragment rather than
        // only to the activity.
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

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the existing wrapper must resolve to the same activity; a first
        // attach always passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
