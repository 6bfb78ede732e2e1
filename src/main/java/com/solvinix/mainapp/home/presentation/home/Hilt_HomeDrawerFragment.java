/*
 * Lets HomeDrawerFragment receive field injection through Hilt. On first attach, inject wraps the
 * host context in a FragmentContextWrapper, stores it in componentContext and has the lazily built
 * fragment component inject the fragment; componentContext then marks injection as done.
 * getContext returns that wrapper, inflation goes through another wrapper, and Hilt's fragment
 * view-model factory is preferred over the inherited one.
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

import com.android.base.app.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HomeDrawerFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking with the volatile field: the outer test skips the lock once the
    // manager exists, and the inner one keeps two threads from creating two managers.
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
    // Serves as a once-only guard, since both onAttach overloads call this method.
    if (componentContext == null) {
      // Reads the superclass context because getContext in this class returns componentContext,
      // which is still null here.
      Context context = super.getContext();
      componentContext = new FragmentContextWrapper(context, this);

      ((HomeDrawerFragmentEntryPoint) generatedComponent()).inject((HomeDrawerFragment) this);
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
    // The condition holds only before injection or when reattaching to the same activity that the
    // stored wrapper was built on.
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
