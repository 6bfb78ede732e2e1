/*
 * Connects AILearningImgListFragment to Hilt while passing T through to BaseListFragment. On the
 * first attach it stores an e_2 made from the host context and this fragment as the reported
 * context, then injects the fragment through AILearningImgListFragmentEntryPoint. A lazily made
 * FragmentComponentManager provides the component. Both onAttach overloads funnel into the same
 * injection step, which runs once.
 */
package com.solvinix.mainapp.home.presentation.learning.img;

import dagger.hilt.android.internal.managers.ViewComponentManager;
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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AILearningImgListFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until injection; getContext returns it, so before attach the fragment reports
     * null rather than the host context.
     */
    private ContextWrapper componentContext;

    private final Object componentLock = new Object();
    /**
     * Created at most once under componentLock; volatile makes the publish visible to readers that
     * skip the lock.
     */
    private volatile FragmentComponentManager componentManager;

    // Wraps the host context and injects this fragment the first time it is attached.
    private void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((AILearningImgListFragmentEntryPoint) generatedComponent()).injectFragment((AILearningImgListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Uses the superclass factory only when the Hilt lookup returns null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // A context already set by an earlier attach must resolve to this same activity for the
        // check to pass.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater this fragment hands out is rebuilt over an e_2 of the parent inflater and
        // this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
