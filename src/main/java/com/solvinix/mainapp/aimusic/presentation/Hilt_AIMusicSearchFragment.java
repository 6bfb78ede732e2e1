/*
 * Injects an AIMusicSearchFragment and routes its context, layout inflater and default view model
 * factory through Hilt's fragment component. On attach the superclass attach runs first, so the
 * host context exists, then injectIfNeeded wraps that context and calls inject through the lazily
 * built component, once per instance. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so the fragment and views inflated from it reach that component.
 */
package com.solvinix.mainapp.aimusic.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class of {@link AIMusicSearchFragment}: wraps the fragment context and injects the
 * fragment when it is first attached.
 */
public abstract class Hilt_AIMusicSearchFragment
    extends com.solvinix.mainapp.aimusic.presentation.AIMusicBaseListFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; once set it marks injection as done, and getContext returns it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so a manager built under the lock is seen fully built by threads reading it without
   * the lock.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Creates the wrapped context and injects only on the first attach.
  private void injectIfNeeded() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(parentContext, this);
      ((AIMusicSearchFragmentInjector) generatedComponent()).inject((AIMusicSearchFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Null while detached; during super.onAttach the result is also null, because componentContext
    // is set only afterwards.
    if (super.getContext() == null) {
        return null;
    }
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefer Hilt's view model factory when one is available.
    ViewModelProvider.Factory defaultFactory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this);
    if (defaultFactory != null) {
      return defaultFactory;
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the superclass inflater's context anew, so views inflated from it can find
    // this fragment.
    return LayoutInflater.from(
        new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A fragment already wrapped must attach to the same activity; a retained instance reattached
    // to a new activity fails with IllegalStateException.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // A second call, such as both onAttach overloads on one attach, does nothing because
    // componentContext is already set.
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the unlocked read skips the lock once the manager exists, and the locked
    // check stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
