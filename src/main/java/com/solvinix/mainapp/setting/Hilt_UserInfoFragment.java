/*
 * Adds Hilt injection to UserInfoFragment, which must extend this class because of the cast in
 * injectFragment. Either onAttach overload wraps the host context, lazily builds the fragment
 * component through generatedComponent, and calls UserInfoEntryPoint.inject once. getContext and
 * the layout inflater then hand out fragment-bound wrappers.
 */
package com.solvinix.mainapp.setting;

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

public abstract class Hilt_UserInfoFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Set once by injectFragment and never cleared, so a non-null value means injection has
     * already run.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads call this, and the null check makes the second call a no-op, so
     * inject runs once per instance.
     */
    private void injectFragment() {
        if (this.componentContext == null) {
            // Uses super.getContext because this class's override would still return the null
            // componentContext here.
            Context context = super.getContext();
            this.componentContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
            ((UserInfoEntryPoint) generatedComponent()).inject((UserInfoFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached; once attached, it returns the wrapper from injectFragment
        // instead of the host context.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the parent inflater in a context tied to this fragment, so views
        // inflated through it can reach the fragment.
        return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager at most once even if two threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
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
        // Passes on first attach, or when FragmentComponentManager.findActivity of the stored wrapper is this same activity
        // instance. componentContext is never cleared, so attaching to another activity fails.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }
}
