/*
 * Wires Hilt and Dagger injection into a plain BaseFragment. Both onAttach overloads call
 * injectIfNecessary, which wraps the host context, creates the fragment component on first use and
 * injects LearningHomeFragment through LearningHomeFragmentInjector. The wrapped context is
 * returned from getContext and given to inflated views, and the Hilt view model factory is
 * preferred when one exists.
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

import com.android.base.app.fragment.BaseFragment;

public abstract class Hilt_LearningHomeFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * A non-null value means injection has already run; it is set once and never cleared here.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes the manager
     * safely.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private void injectIfNecessary() {
        if (contextWrapper == null) {
            // Set ahead of injection so that repeated onAttach calls skip it.
            contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((LearningHomeFragmentInjector) generatedComponent()).inject((LearningHomeFragment) this);
        }
    }

    @Override
    public android.content.Context getContext() {
        // Returns null before the first attach.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        // Without a Hilt factory, the base class default applies.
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
        // Views inflated here receive a context bound to this fragment.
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
        // A reattach must map to the same activity as the existing wrapper, or the state check
        // fails.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
