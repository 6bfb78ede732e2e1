/*
 * Connects AssistantChatFragment to Hilt's fragment component and injects it when it is attached.
 * Both onAttach overloads call injectIfNeeded, which wraps the host context, builds the component
 * on demand through generatedComponent and hands the fragment to the AssistantChatInjector entry
 * point. After that, getContext and the layout inflater expose wrappers tied to this fragment, and
 * ViewModels use Hilt's fragment factory by default.
 */
package com.solvinix.mainapp.aichat.presentation.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.solvinix.mainapp.aichat.presentation.edit.AIChatEditFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AssistantChatFragment extends AIChatEditFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; once set, it marks that injection has already run.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager set by another
     * thread.
     */
    private volatile FragmentComponentManager componentManager;

    private void injectIfNeeded() {
        // Both onAttach overloads may run for one attach, so this guard limits inject to a single
        // call.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((AssistantChatInjector) generatedComponent()).inject((AssistantChatFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns the wrapper rather than the host context, and null while not attached.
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
        // Views inflated through this inflater get a context that leads back to this fragment's
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so that two racing callers build only one manager.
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
        // Passes on the first attach or on a reattach to the same activity. A different activity
        // throws, because the injected objects came from the first host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
