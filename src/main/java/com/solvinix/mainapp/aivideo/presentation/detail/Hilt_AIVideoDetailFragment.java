/*
 * Gives AIVideoDetailFragment Hilt field injection on top of BaseFragment. Both onAttach overloads
 * funnel into injectIfNecessary, which builds a FragmentContextWrapper around the host context,
 * stores it in hiltContext and then injects through the component that generatedComponent
 * supplies. Because hiltContext is only set once, injection happens once per instance and
 * getContext keeps returning that same wrapper.
 */
package com.solvinix.mainapp.aivideo.presentation.detail;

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

public abstract class Hilt_AIVideoDetailFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set on first injection and not reset here; its non-null state is what stops a second
     * injection.
     */
    private ContextWrapper hiltContext;
    /**
     * volatile keeps the double-checked locking in generatedComponent from exposing a partly
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Safe to call from both onAttach overloads, since only the first call with a null hiltContext
     * does any work.
     */
    private void injectIfNecessary() {
        if (hiltContext == null) {
            // Uses the superclass context because this class's getContext returns hiltContext,
            // which is still null at this point.
            Context parentContext = super.getContext();
            // The wrapper is stored before inject runs, so getContext already returns it while
            // fields are injected.
            hiltContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            ((AIVideoDetailFragmentInjector) generatedComponent()).inject((AIVideoDetailFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null while not attached; otherwise it is the fragment wrapper, not the plain host context.
        if (super.getContext() == null) {
            return null;
        }
        // If the host is set but injectIfNecessary has not run yet, such as inside a superclass
        // onAttach, this still returns null.
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // When Hilt supplies no fragment factory, BaseFragment's own factory is used.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(superLayoutInflater, this));
    }

    // Lazily creates the fragment component manager (double-checked locking).
    @Override
    public final Object generatedComponent() {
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

        // Non-null here only on a re-attach; then the stored wrapper's activity must equal the new
        // one, else checkState fails with this message.
        ContextWrapper wrappedContext = hiltContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNecessary();
    }
}
