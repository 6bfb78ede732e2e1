/*
 * Lets HomeFragment, which extends HomeBaseFragment, receive field injection through Hilt. The
 * first onAttach runs inject, which wraps the host context in a FragmentContextWrapper, keeps it
 * in componentContext and asks the lazily created fragment component to inject the fragment; a
 * non-null componentContext then means injection is done. getContext returns the wrapper, layout
 * inflation uses a wrapped inflater, and Hilt's fragment view-model factory wins when present.
 */
package com.solvinix.mainapp.home.presentation.home;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HomeFragment extends HomeBaseFragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field: once a manager exists the lock is skipped, and
    // the second test inside the lock stops a duplicate manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  private void inject() {
    // Only the first call injects, even though both onAttach overloads reach this method.
    if (componentContext == null) {
      // The superclass context is used since this class's getContext returns componentContext,
      // still null before this assignment.
      Context context = super.getContext();
      componentContext = new FragmentContextWrapper(context, this);

      ((HomeFragmentEntryPoint) generatedComponent()).inject((HomeFragment) this);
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
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only when nothing is injected yet or the fragment is reattached to the very activity
    // its wrapper came from.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }
}
