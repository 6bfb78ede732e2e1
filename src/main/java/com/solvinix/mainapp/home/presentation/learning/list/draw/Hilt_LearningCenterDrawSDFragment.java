/*
 * Connects the SD drawing list fragment, a LearningCenterBaseListFragment, to Hilt. Attaching
 * creates a fragment context wrapper once and injects the fragment through
 * LearningCenterDrawSdEntryPoint. The component comes from a component manager that is created on
 * first use. Context lookups, inflation and ViewModel creation then resolve through that
 * component.
 */
package com.solvinix.mainapp.home.presentation.learning.list.draw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.solvinix.mainapp.home.presentation.learning.list.LearningCenterBaseListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_LearningCenterDrawSDFragment extends LearningCenterBaseListFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * A null value means not yet attached and not yet injected, and injectIfNecessary depends on
   * that.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Takes the base context from super.getContext(), since the override below would return the
   * still-null field; the guard means that whichever onAttach overload runs second skips
   * injection.
   */
  private void injectIfNecessary() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((LearningCenterDrawSdEntryPoint) generatedComponent())
          .inject((LearningCenterDrawSDFragment) this);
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
    // A null from Hilt's lookup means no Hilt factory is available, so the superclass default is
    // used.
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
    // Each inflater request gets a fresh wrapper around the parent inflater, tying inflated views
    // to this fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Volatile plus the second null check under componentLock ensures only one
    // FragmentComponentManager is ever assigned.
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
    // Compares the activity behind the earlier wrapper with the new one; it passes when no wrapper
    // exists yet or both are the same instance.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
