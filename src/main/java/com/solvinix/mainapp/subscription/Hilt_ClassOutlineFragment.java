/*
 * Base class for ClassOutlineFragment that hooks it into Hilt. The first attach wraps the host
 * context in a FragmentContextWrapper, keeps it in contextWrapper and injects the fragment through
 * ClassOutlineFragmentInjector. While the fragment is attached, getContext hands out that wrapper.
 * onGetLayoutInflater wraps inflaters so inflated views can reach the fragment's component.
 * generatedComponent builds one FragmentComponentManager lazily under componentLock, and
 * ViewModels default to Hilt's fragment factory.
 */
package com.solvinix.mainapp.subscription;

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
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ClassOutlineFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Written once on the first attach and kept afterwards, so later attaches skip injection.
   */
  private ContextWrapper contextWrapper;

  /**
   * Volatile so the double-checked creation below publishes a fully built manager to readers
   * outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Wraps the context and injects the fragment on the first attach only.
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // super.getContext is needed here, because the overridden getContext would return this
      // still-null field.
      contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ClassOutlineFragmentInjector injector = ((ClassOutlineFragmentInjector) generatedComponent());
      injector.inject((ClassOutlineFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Null until the first attach; null again while not attached.
    if (super.getContext() == null) {
        return null;
    }
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built around the base inflater on every call, independent of
    // contextWrapper.
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws when a stored wrapper belongs to a different activity than the one now attaching. The
    // first attach and the same activity both pass.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
