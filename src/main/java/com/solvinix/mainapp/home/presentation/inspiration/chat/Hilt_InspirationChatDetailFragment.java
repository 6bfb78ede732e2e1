/*
 * Injects the chat detail fragment on its first attach. A FragmentComponentManager, built lazily
 * and only once, supplies the component, and that component, seen as a ChatDetailInjector, fills
 * the fields of the InspirationChatDetailFragment subclass. The host context is wrapped once.
 * getContext returns that wrapper, and inflated views get a matching wrapper. ViewModels come from
 * the fragment's own factory when the lookup finds one.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat;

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

public abstract class Hilt_InspirationChatDetailFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Stays null until injection has run, so it also serves as the flag that keeps injection to
     * one run.
     */
    private ContextWrapper componentContext;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;
    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call this. The null check means a second call for the same attach
     * does nothing. The cast fails unless the running object is an InspirationChatDetailFragment.
     */
    private void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((ChatDetailInjector) generatedComponent()).inject((InspirationChatDetailFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Detached fragments still report null. Once attached, callers get the wrapper rather than
        // the raw host context.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the parent's factory only when the fragment-scoped lookup returns null.
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field. The second test inside the lock stops two
        // threads that both saw null from each building a manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On the first attach nothing is wrapped yet, so the check passes. On a later attach, the
        // activity behind the existing wrapper must be this same activity, or the check fails with
        // the message.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
