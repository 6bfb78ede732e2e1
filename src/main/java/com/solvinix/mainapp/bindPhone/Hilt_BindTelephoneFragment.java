/*
 * Adds Hilt field injection to BindTelephoneFragment on top of BaseFragment. Either onAttach
 * overload calls injectIfNecessary, which wraps the host context, keeps the wrapper in hiltContext
 * and injects through the component from generatedComponent. hiltContext is set once and kept, so
 * it marks the instance as injected and is what getContext returns while attached.
 */
package com.solvinix.mainapp.bindPhone;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BindTelephoneFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until first injection and never cleared here; its non-null state blocks repeat
     * injection.
     */
    private ContextWrapper hiltContext;
    /**
     * volatile so the double-checked locking in generatedComponent cannot expose a half-built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * The guard lets both onAttach overloads call this while injection runs only once.
     */
    private void injectIfNecessary(){
        if (hiltContext == null) {
            // Must be the superclass context, since this class's getContext returns the still-null
            // hiltContext here.
            Context parentContext = super.getContext();
            hiltContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            ((BindTelephoneFragmentInjector) generatedComponent()).inject((BindTelephoneFragment) this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // Before injectIfNecessary runs, this is null even with the host already set.
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to BaseFragment's factory when Hilt supplies none.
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
        // Each call wraps the inflater so inflated views get a context tied to this fragment.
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

        // A re-attach must use the activity the stored wrapper belongs to, or checkState fails; a
        // first attach passes because hiltContext is null.
        ContextWrapper wrappedContext = hiltContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNecessary();
    }
}
