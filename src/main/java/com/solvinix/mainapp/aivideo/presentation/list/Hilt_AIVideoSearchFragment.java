/*
 * Adds Hilt field injection to AIVideoSearchFragment on top of AIVideoNorBaseListFragment. On
 * attach, injectIfNecessary wraps the host context in a FragmentContextWrapper, keeps it in
 * hiltContext and injects through the component from generatedComponent. Since hiltContext is set
 * once and kept, injection runs once per instance and getContext then returns that wrapper instead
 * of the host context.
 */
package com.solvinix.mainapp.aivideo.presentation.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_AIVideoSearchFragment extends AIVideoNorBaseListFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until first injection and not cleared here, so it doubles as the injected flag.
     */
    private ContextWrapper hiltContext;
    /**
     * volatile lets the double-checked creation in generatedComponent publish the manager safely
     * across threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Private lock so only this class synchronizes on it while creating the manager.
     */
    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call this; the null check limits injection to one run per instance.
     */
    private void injectIfNecessary(){
        if (hiltContext == null) {
            // Reads the superclass context, as this class's getContext returns the still-null
            // hiltContext here.
            Context parentContext = super.getContext();
            hiltContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            //注入AIVideoSearchFragment
            ((AIVideoSearchFragmentInjector) generatedComponent()).inject((AIVideoSearchFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null while not attached, otherwise the fragment wrapper.
        if (super.getContext() == null) {
            return null;
        }
        // Before injectIfNecessary runs, this is null even though the host is already set.
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to AIVideoNorBaseListFragment's factory when Hilt returns none.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a fresh wrapper, so inflated views get a context tied to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(superLayoutInflater, this));
    }

    // Lazily creates the fragment component manager (double-checked locking).
    @Override
    public final Object generatedComponent(){
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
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

        // On a re-attach the activity behind the stored wrapper must match the new one, or
        // checkState fails with this message.
        ContextWrapper wrappedContext = hiltContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNecessary();
    }
}
