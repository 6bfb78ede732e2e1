/*
 * Hilt base class that injects AIPImgHistorySearchFragment when it attaches. On the first attach
 * it wraps the host context, then has the fragment component inject the fragment through
 * AIPImgHistorySearchEntryPoint; generatedComponent creates that component lazily. After that,
 * getContext returns the wrapper, inflaters are wrapped the same way, and ViewModels use Hilt's
 * factory by default.
 */
package com.solvinix.mainapp.aipimg.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AIPImgHistorySearchFragment extends AIPImgHistoryBaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * The field is volatile, so a manager created under the lock is fully visible to threads that
   * test it without locking; the inner check stops two racing threads from each creating one.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Check if the componentManager exists, if not create one in a thread safe way
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Wraps the context and injects the fragment on the first attach only
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      // The wrapper is stored before injection, and its non-null value marks injection as done;
      // the cast works because the fragment component implements the entry point.
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      ((AIPImgHistorySearchEntryPoint) generatedComponent())
                .injectHistorySearchFragment(((AIPImgHistorySearchFragment) this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null) {
        return null;
    }
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A re-attach is accepted only to the activity the existing wrapper was built on, so a
    // fragment kept across activities fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Android can run both onAttach overloads for one attach; the null check in injectIfNeeded
    // limits injection to the first.
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
