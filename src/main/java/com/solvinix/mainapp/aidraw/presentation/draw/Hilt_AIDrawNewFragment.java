/*
 * Base fragment for AIDrawNewFragment, layered over AIDrawImgDrawFragment, that runs injection
 * once per instance on attach. onAttach wraps the host context, stores it, and injects through an
 * AIDrawNewFragmentInjector cast from the lazily made component. Both getContext and
 * onGetLayoutInflater expose wrapped contexts rather than the raw host.
 */
package com.solvinix.mainapp.aidraw.presentation.draw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_AIDrawNewFragment extends AIDrawImgDrawFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile because generatedComponent() reads it outside the lock before deciding whether to synchronize.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns Hilt's default {@link ViewModelProvider.Factory} for this fragment when one is
   * available, otherwise the one from the superclass.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Null until onAttach has run, since only injectIfNecessary sets this field.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null) {
        return null;
    }
    return componentContext;
  }

  // Creates the wrapped context and injects this fragment the first time it is attached.
  private void injectIfNecessary() {
    if (componentContext == null) {
      // super.getContext() is needed because the override above would return null here. The field
      // also serves as the injected flag, so inject runs only once even if attach is called again.
      componentContext =
          new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((AIDrawNewFragmentInjector) generatedComponent()).inject(((AIDrawNewFragment) this));
    }
  }

  /**
   * Injects the fragment when it is attached.
   *
   * @param context context to inject the fragment with
   */
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  /**
   * Wraps the inflater so that views inflated by this fragment use the wrapped context.
   *
   * @param savedInstanceState A {@code Bundle} that may be a saved state.
   * @return the wrapped inflater of the fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the superclass inflater is built on each call, so views inflated here
    // resolve through it.
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is still null, so later calls skip synchronization.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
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
    ContextWrapper wrapper = componentContext;
    // Rejects a re-attach unless FragmentComponentManager.findActivity(wrapper) returns this activity; the null wrapper on the
    // first attach always passes.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
