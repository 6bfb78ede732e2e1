/*
 * Adds Hilt injection to the news list fragment, a BaseListFragment over item type T. Attaching
 * wraps the context and injects via AINewsEntryPoint exactly once, using a component that is built
 * on demand. Afterwards, context, inflater and ViewModel factory requests are all served through
 * that component.
 */
package com.solvinix.mainapp.home.presentation.learning.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.android.base.app.fragment.BaseListFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_AINewsFragment<T> extends BaseListFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null before attach; a non-null value marks the fragment as already injected.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Uses the superclass context because the local getContext override would give null at this
   * point; assigning before inject stops any repeat injection.
   */
  private void injectIfNecessary() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((AINewsEntryPoint) generatedComponent())
          .inject((AINewsFragment) this);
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
    // Falls back to the superclass factory only when Hilt's fragment factory lookup returns null.
    ViewModelProvider.Factory defaultFactory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    } else {
      return super.getDefaultViewModelProviderFactory();
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The new wrapper gives inflated views a path to this fragment's component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The component manager is created lazily under componentLock, with the volatile read avoiding
    // the lock once it exists.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes for the first attach or a repeat attach to the same activity; a different activity
    // fails the condition.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
