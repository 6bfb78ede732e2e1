/*
 * Makes LingliHistoryFragment injectable by Hilt while it keeps the base class's web view and JS
 * bridge. Either onAttach overload leads to injectIfNeeded, which wraps the host context in a Hilt
 * fragment wrapper and has the fragment component inject the fragment. componentContext is shared
 * state: null before the first attach, set afterwards, and it gates injection so it runs once.
 * Context, layout inflation and ViewModel creation all flow through Hilt's wrappers.
 */
package com.solvinix.mainapp.setting.lingli;

import com.calnovio.sysapp.web.WebViewWithJSBridgeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LingliHistoryFragment extends WebViewWithJSBridgeFragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach, so getContext returns null until then; afterwards it is the
     * wrapper built over the host context.
     */
    private android.content.ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        // Acts as the run-once guard: a second attach with the same activity skips wrapping and
        // injection.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((LingliHistoryInjector) generatedComponent()).injectHistoryFragment((LingliHistoryFragment) this);
        }
    }

    @Override
    public android.content.Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers Hilt's fragment factory and falls back to the base class factory only on a null
        // result.
        androidx.lifecycle.ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return android.view.LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: volatile on componentManager lets the unlocked read see a
            // fully built manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    @androidx.annotation.MainThread
    @androidx.annotation.CallSuper
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = componentContext;
        // Passes when no wrapper exists yet or when the wrapper resolves to the same activity, so
        // re-attaching to a different activity is what this guards.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
