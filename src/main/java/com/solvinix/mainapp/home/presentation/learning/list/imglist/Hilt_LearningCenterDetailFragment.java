/*
 * Gives the image-list detail fragment Hilt injection on top of BaseListFragment, passing the item
 * type T straight through. The first onAttach wraps the host context and injects via
 * LearningCenterDetailEntryPoint from a lazily created component. Later attaches are checked
 * against the same activity, and inflation and ViewModel factories are routed through the
 * component.
 */
package com.solvinix.mainapp.home.presentation.learning.list.imglist;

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

public abstract class Hilt_LearningCenterDetailFragment<T> extends BaseListFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Set once by injectIfNecessary and returned by getContext, so getContext returns null before
   * the first attach.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call this method; only the first call finds the field null, builds the
   * wrapper and injects.
   */
  private void injectIfNecessary() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((LearningCenterDetailEntryPoint) generatedComponent())
          .inject((LearningCenterDetailFragment) this);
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
    // Hilt's factory is checked first, and the superclass factory is used when the lookup gives
    // null.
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
    // Inflated views see a context carrying this fragment, which is how they can obtain the
    // fragment's component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking relies on the volatile field, so concurrent first calls still end up
    // sharing a single manager.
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
    // The check fails only when a wrapper already exists and its activity differs from the one now
    // passed in.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
