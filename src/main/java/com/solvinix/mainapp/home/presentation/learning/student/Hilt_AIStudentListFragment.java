/*
 * Hooks a list fragment into Hilt so that its fields are injected on attach and its own fragment
 * component serves view-model and layout-inflation lookups. The first attach wraps the host
 * context and casts the lazily built component to AIStudentListEntryPoint to inject the
 * AIStudentListFragment subclass. The stored wrapper marks injection as done, backs getContext and
 * anchors the reattach check.
 */
package com.solvinix.mainapp.home.presentation.learning.student;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIStudentListFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Null before the first attach, which makes getContext return null until then; once set, it
   * never changes.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile, so a manager published inside the lock is seen fully built by callers that skip the
   * lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private void injectIfNeeded() {
    // Attaching can call both onAttach overloads, and this guard keeps injection from running
    // twice.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);

      ((AIStudentListEntryPoint) generatedComponent()).injectAIStudentListFragment((AIStudentListFragment) this );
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
    // A null result from Hilt falls back to the base class's default factory.
    if (workerFactory != null) {
      return workerFactory;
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
    // Wrapping the inflater's context ties inflated views to this fragment's component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check under the lock stops a racing caller from replacing a manager that
        // another caller already built.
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
    // Example: a wrapper built while attached to A passes on reattach to A but fails if the
    // fragment now attaches to B.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

}
