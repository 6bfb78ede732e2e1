/*
 * Makes LingliRuleFragment injectable by Hilt on top of the web view and JS bridge base class. The
 * first onAttach, through either overload, calls injectIfNeeded, which sets componentContext to a
 * Hilt fragment wrapper and injects the fragment via LingliRuleInjector. Since componentContext is
 * the flag for that step, injection happens once per instance. The component manager is built
 * lazily and shared by every call to generatedComponent.
 */
package com.solvinix.mainapp.setting.lingli;

import com.calnovio.sysapp.web.WebViewWithJSBridgeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LingliRuleFragment extends WebViewWithJSBridgeFragment implements GeneratedComponentManager<Object> {
    /**
     * Null means not yet injected; the first attach sets it and getContext returns it from then
     * on.
     */
    private android.content.ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        if (componentContext == null) {
            // Must be set before generatedComponent is called so that a repeated attach cannot
            // inject twice.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((LingliRuleInjector) generatedComponent()).injectRuleFragment((LingliRuleFragment) this);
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
        // Hilt's fragment factory is used when available; otherwise the inherited default factory
        // is returned.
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
        // The base inflater is wrapped so views inflated by this fragment see a context tied to
        // it.
        android.view.LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return android.view.LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock so racing threads never create two managers.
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
        // True on first attach or when the wrapper's activity matches the activity being attached.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
