/*
 * Injects the AIMusicFragment subclass the first time it is attached and supplies it with a
 * fragment-bound context, layout inflater and view-model factory. Either onAttach overload reaches
 * injectOnce, which stores a FragmentContextWrapper and then injects through the component
 * returned by generatedComponent. getContext returns that stored wrapper, so it is null until the
 * first attach, and a later attach to a different activity fails the check in onAttach(Activity).
 */
package com.solvinix.mainapp.aimusic.presentation;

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
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIMusicFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that a thread reading it as non-null without taking the lock also sees the fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    public Hilt_AIMusicFragment() {
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean checkBoolean;
        // Passes on the first attach, when no wrapper exists yet, or on a reattach whose wrapper
        // still resolves to this same activity.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            checkBoolean = true;
        } else {
            checkBoolean = false;
        }

        Preconditions.checkState(checkBoolean, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectOnce();
    }

    // Wraps the context and injects only on the first attach.
    private void injectOnce() {
        if (this.contextWrapper == null) {
            // Reads the superclass context, because this class's getContext returns the wrapper
            // field, which is still null here.
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            ((AIMusicFragmentInjector)this.generatedComponent()).inject((AIMusicFragment)this);
        }

    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater too, so views inflated through it get a context that carries this
        // fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fa = DefaultViewModelFactories.getFragmentFactory(this);
        if (fa != null) {
            return fa;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Every call, including the one in injectOnce, goes through this single manager instance.
        return this.componentManager.generatedComponent();
    }
}
