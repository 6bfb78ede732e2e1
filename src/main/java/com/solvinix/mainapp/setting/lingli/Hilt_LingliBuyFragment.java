/*
 * Makes LingliBuyFragment injectable by Hilt while it keeps the web view and JS bridge from its
 * base class. Both onAttach overloads call injectIfNeeded, which wraps the host context and asks
 * the lazily built fragment component to inject the fragment. componentContext doubles as the done
 * flag, so injection runs once per instance, and getContext, the inflater and the ViewModel
 * factory then go through Hilt's fragment wrappers.
 */
package com.solvinix.mainapp.setting.lingli;

import com.calnovio.sysapp.web.WebViewWithJSBridgeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LingliBuyFragment extends WebViewWithJSBridgeFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach; once set it both marks injection as done and is the
     * context that getContext hands out.
     */
    private android.content.ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        // The null check means only the first attach wraps the context and injects; later calls
        // return at once.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((LingliBuyInjector) generatedComponent()).injectBuyFragment((LingliBuyFragment) this);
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
        // Hilt's factory wins whenever it exists; the base class factory is used only when this
        // returns null.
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
                if (componentManager == null) {
                    // Checked again inside the lock so two threads that both pass the outer check
                    // still build just one manager.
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
        // The condition holds on first attach, when no wrapper exists yet, or when the wrapper's
        // activity is the very activity now being attached.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
