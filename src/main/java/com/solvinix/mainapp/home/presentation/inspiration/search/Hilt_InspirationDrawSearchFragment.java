/*
 * Wires Hilt and Dagger injection into a draw list fragment. Both onAttach overloads call
 * injectIfNecessary, which wraps the host context, builds the fragment component on first use and
 * injects the concrete InspirationDrawSearchFragment through
 * InspirationDrawSearchFragmentInjector. The same wrapper is then served by getContext and handed
 * to inflated views, while view models prefer the Hilt factory.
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
import com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationDrawBaseListFragment;

public abstract class Hilt_InspirationDrawSearchFragment extends InspirationDrawBaseListFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first attach and set only once, so it also records whether injection has
     * already happened.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile for the double-checked locking in generatedComponent, so a half-built manager is
     * never seen.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private void injectIfNecessary() {
        if (contextWrapper == null) {
            // Set before injecting, so the two onAttach overloads together inject only once.
            contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((InspirationDrawSearchFragmentInjector) generatedComponent()).inject(((InspirationDrawSearchFragment) this));
        }
    }

    @Override
    public android.content.Context getContext() {
        // Null before attach, because the wrapper is created only in injectIfNecessary.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        // When no Hilt factory is available, the base class factory is returned.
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
        // The inflater is rebuilt on a fragment-bound context so that views it creates can resolve
        // fragment bindings.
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
        // Fails the state check if a reattach reports a different activity from the one the
        // wrapper already holds.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
