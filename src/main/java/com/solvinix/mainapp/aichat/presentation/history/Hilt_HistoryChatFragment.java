/*
 * Attaches HistoryChatFragment to Hilt's fragment component and injects it once. Whichever
 * onAttach overload runs first wraps the host context in componentContext and injects through
 * HistoryChatInjector. Later calls skip injection because the field is set. getContext and
 * onGetLayoutInflater then expose wrappers bound to this fragment, and ViewModel creation prefers
 * Hilt's fragment factory.
 */
package com.solvinix.mainapp.aichat.presentation.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.solvinix.mainapp.aichat.presentation.img.AIModifyImgChatFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HistoryChatFragment extends AIModifyImgChatFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until first attach; non-null means inject has already been called.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile pairs with the double-checked creation in generatedComponent.
     */
    private volatile FragmentComponentManager componentManager;

    private void injectIfNeeded() {
        // Prevents a second inject when both onAttach overloads fire.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((HistoryChatInjector) generatedComponent()).inject((HistoryChatFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while not attached, and the wrapper otherwise.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        // The superclass factory applies only when Hilt returns none.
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
        // Inflated views get a context that resolves to this fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so that concurrent first calls create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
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
        // Same-activity reattach passes. A different activity throws, because the fragment was
        // injected against its first host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
