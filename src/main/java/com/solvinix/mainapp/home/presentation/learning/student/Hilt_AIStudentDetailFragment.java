/*
 * Ties Hilt field injection to a list fragment's attach lifecycle and exposes its fragment
 * component to view-model and layout lookups. On the first attach, injectIfNeeded wraps the host
 * context and asks the lazily built component to inject the AIStudentDetailFragment subclass. That
 * wrapper is then shared by getContext and the reattach check.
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

public abstract class Hilt_AIStudentDetailFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach, and getContext returns it unchanged, so getContext yields
   * null before then.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private void injectIfNeeded() {
    // Both onAttach overloads can reach this during one attach, so the null check limits injection
    // to a single run.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);

      ((AIStudentDetailEntryPoint) generatedComponent()).injectAIStudentDetailFragment((AIStudentDetailFragment) this );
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
    // Hilt's factory is used first; the base class's default applies only when Hilt returns null.
    ViewModelProvider.Factory workerFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (workerFactory != null) {
      return workerFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The super call must run first, so that super.getContext inside injectIfNeeded sees the host
    // context.
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context tied to this fragment, so they can reach its component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, so that two racing callers build one manager, not two.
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
    // Example: reattaching to activity A passes because findActivity on the existing wrapper
    // yields A, while attaching to B after A fails.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

}
