/*
 * Adds Hilt field injection to AIVideoCreativityHomeFragment on top of BaseListFragment, passing
 * the type T straight through. Either onAttach overload calls injectIfNecessary, which wraps the
 * host context, keeps the wrapper in hiltContext and injects the fragment through the component
 * from generatedComponent. hiltContext doubles as the injected-once flag and is what getContext
 * returns afterwards.
 */
package com.solvinix.mainapp.aivideo.presentation.creativity;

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

/**
 * 创意页面
 *
 **/

public abstract class Hilt_AIVideoCreativityHomeFragment <T> extends BaseListFragment<T>  implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Null until the first injectIfNecessary and never cleared in this class, so non-null means
     * this instance is already injected.
     */
    private ContextWrapper hiltContext;
    /**
     * volatile so the double-checked creation in generatedComponent never hands another thread a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * The null guard makes the second onAttach call, and any re-attach of the same instance, a
     * no-op.
     */
    private void injectIfNecessary(){
        if (hiltContext == null) {
            // Must read super.getContext(), because this class's getContext would return the
            // still-null hiltContext here.
            Context parentContext = super.getContext();
            // The cast to the injector works because that interface is installed in
            // FragmentComponent, so the component implements it.
            hiltContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            ((AIVideoCreativityHomeFragmentInjector) generatedComponent()).inject((AIVideoCreativityHomeFragment) this);
        }
    }

    /**
     * Returns null while the fragment is not attached. Otherwise it returns the fragment wrapper,
     * never the bare host context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null result from Hilt falls back to the factory BaseListFragment provides.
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
        // A new wrapper is made on each call, so views inflated with this inflater see a context
        // tied to this fragment.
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

        // On a re-attach the activity behind the stored wrapper must be the one now passed in, or
        // checkState fails with the message below; a first attach passes since hiltContext is
        // null.
        ContextWrapper wrappedContext = hiltContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNecessary();
    }

}
