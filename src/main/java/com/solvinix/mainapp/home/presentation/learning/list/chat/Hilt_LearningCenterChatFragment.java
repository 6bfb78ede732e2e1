/*
 * Connects LearningCenterChatFragment to Hilt on top of LearningCenterBaseListFragment. When it
 * first attaches, it keeps an e_2 built from the host context and this fragment as its context,
 * then casts the component to LearningCenterChatFragmentEntryPoint and injects itself. The
 * component is fetched from a FragmentComponentManager created lazily under a lock. Later attaches
 * neither inject again nor replace the stored context.
 */
package com.solvinix.mainapp.home.presentation.learning.list.chat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.solvinix.mainapp.home.presentation.learning.list.LearningCenterBaseListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LearningCenterChatFragment extends LearningCenterBaseListFragment implements GeneratedComponentManager<Object> {
    /**
     * Set once in injectIfNeeded and never cleared, so its null state is the only guard against
     * injecting twice.
     */
    private ContextWrapper componentContext;

    private final Object componentLock = new Object();
    /**
     * Volatile, paired with componentLock, so a manager built on one thread is seen whole on
     * another.
     */
    private volatile FragmentComponentManager componentManager;

    // Wraps the host context and injects this fragment the first time it is attached.
    private void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((LearningCenterChatFragmentEntryPoint) generatedComponent()).injectFragment((LearningCenterChatFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Hands out the stored e_2; before the first attach this is null.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Keeps the superclass factory as the fallback when Hilt yields none.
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
        // Reports a mismatch only when a context is already stored and its activity differs from
        // the one now passed in.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids synchronising once the manager exists; the locked recheck
        // handles two threads that both saw null.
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
