/*
 * Adds Hilt field injection to AIVideoDiscoverFragment on top of AIVideoNorBaseListFragment.
 * Attaching triggers injectIfNecessary from whichever onAttach overload runs, which wraps the host
 * context, stores the wrapper in hiltContext and injects via the component that generatedComponent
 * lazily creates. hiltContext acts as the done-once flag, so later attaches skip injection, and
 * getContext returns this wrapper while the fragment is attached.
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

public abstract class Hilt_AIVideoDiscoverFragment extends AIVideoNorBaseListFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach and is never reset in this class; non-null means injection
     * already happened.
     */
    private ContextWrapper hiltContext;
    /**
     * volatile is needed for the double-checked locking in generatedComponent to publish a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Called by both onAttach overloads; whichever runs second finds hiltContext set and does
     * nothing.
     */
    private void injectIfNecessary(){
        if (hiltContext == null) {
            // super.getContext() is the bare host context; this class's getContext would still
            // give null here.
            Context parentContext = super.getContext();
            //组件
            hiltContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            //注入到 AIVideoDiscoverFragment 上
            ((AIVideoDiscoverFragmentInjector) generatedComponent()).inject((AIVideoDiscoverFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null while not attached, otherwise the fragment wrapper instead of the host context.
        if (super.getContext() == null) {
            return null;
        }
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is preferred; a null result falls back to
        // AIVideoNorBaseListFragment's factory.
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
        // Wrapping the inflater gives every view inflated through it a context that carries this
        // fragment.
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

        // A re-attach must come from the same activity the stored wrapper belongs to, or
        // checkState fails; on a first attach hiltContext is null and the check passes.
        ContextWrapper wrappedContext = hiltContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNecessary();
    }
}
