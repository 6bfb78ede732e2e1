/*
 * Makes VipCodeBuyFragment injectable by Hilt while it keeps the base class's web view and JS
 * bridge. Both onAttach overloads end in injectIfNeeded, which wraps the host context and, through
 * the lazily built component, calls VipCodeBuyInjector once. componentContext is the shared
 * run-once flag and the context getContext returns. Inflation and ViewModel creation then use
 * Hilt's fragment wrappers and factory.
 */
package com.solvinix.mainapp.setting.vipcode;

import com.calnovio.sysapp.web.WebViewWithJSBridgeFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VipCodeBuyFragment extends WebViewWithJSBridgeFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, so getContext returns null before it; after that it holds the
     * Hilt wrapper over the host context.
     */
    private android.content.ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        if (componentContext == null) {
            // Setting the wrapper here is what stops a later attach from injecting again.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((VipCodeBuyInjector) generatedComponent()).injectVipCodeBuyFragment((VipCodeBuyFragment) this);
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
        // The base class factory is reached only when Hilt supplies no factory.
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
            synchronized (componentLock) {
                // Second null check inside the lock keeps one manager even when threads race the
                // outer check.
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
        // Passes on first attach or when the existing wrapper belongs to the same activity;
        // attaching to a different activity breaks this condition.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
