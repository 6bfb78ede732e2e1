/*
 * Adds Hilt field injection to a fragment built on SearchBaseFragment and routes view-model and
 * inflation lookups through its fragment component. On the first attach, injectIfNeeded stores a
 * wrapper around the host context and casts the lazily built component to SearchFragmentEntryPoint
 * to inject the SearchFragment subclass. That wrapper acts as the injected-once flag, backs
 * getContext and is compared against later attaches.
 */
package com.solvinix.mainapp.home.presentation.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchFragment extends SearchBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Remains null before the first attach, so getContext returns null until injection has run.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private void injectIfNeeded() {
    // One attach can pass through both onAttach overloads, and this check keeps injection to a
    // single run.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);

      ((SearchFragmentEntryPoint) generatedComponent()).injectSearchFragment((SearchFragment) this );
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null) {
        return null;
    }
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory workerFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // Hilt's factory takes priority; the superclass default is used only if it is null.
    if (workerFactory != null) {
      return workerFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The host context has to be set by super first, because injectIfNeeded reads it.
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here see a context bound to this fragment, so they can reach its component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked inside the lock so concurrent first calls create only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  @CallSuper @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Example: attaching again to activity A passes, since findActivity on the wrapper returns A,
    // but attaching to B after A fails the check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

}
