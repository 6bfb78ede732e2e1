/*
 * Sets up PhoneLoginFragment for Hilt injection. When the fragment attaches, it builds a
 * per-fragment component, wraps the host context so getContext() and inflated views see Hilt's
 * fragment context, and injects the fragment through PhoneLoginEntryPoint. Both onAttach overloads
 * end in inject(), which only does work while contextWrapper is null, so each instance is injected
 * once. generatedComponent() creates the FragmentComponentManager lazily under a lock, and
 * inject() reaches the component through it. View models use Hilt's fragment factory when one is
 * returned.
 */
package com.solvinix.mainapp.login;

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

public abstract class Hilt_PhoneLoginFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set once by inject(). It is both the marker that injection has happened and the context that
     * getContext() returns.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent() sees a fully published
     * manager.
     */
    private volatile FragmentComponentManager component;
    private final Object componentLock = new Object();

    // Wraps the host context once and injects this fragment through its entry point.
    private void inject() {
        // A null wrapper means this instance is not yet injected. A later attach skips both the
        // wrapping and the injection.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((PhoneLoginEntryPoint) generatedComponent()).inject((PhoneLoginFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, as the platform fragment does. Otherwise it returns the
        // wrapper, so callers get the Hilt-aware context.
        if (super.getContext() == null) {
            return null;
        }
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // Prefers Hilt's factory for this fragment and falls back to the superclass factory when
        // none is returned.
        return defaultViewModelProviderFactory != null ? defaultViewModelProviderFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext() is already the host context that
        // inject() wraps.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater in a fragment context wrapper so that views inflated through it can
        // reach this fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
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
        ContextWrapper contextWrapper2 = this.contextWrapper;
        boolean sameActivity = true;
        // Passes when nothing is injected yet, or when the activity found behind the existing
        // wrapper is the one now attaching. A fragment reattached to a different activity fails
        // here.
        if (!(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity)) {
            sameActivity = false;
        }
        // Throws with this message when the flag is false, so inject() is never reached for a
        // mismatched activity.
        Preconditions.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
