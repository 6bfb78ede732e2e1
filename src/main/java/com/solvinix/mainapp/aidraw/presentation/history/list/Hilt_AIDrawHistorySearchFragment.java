/*
 * Hilt base class for the history search fragment, generic in T over BaseListFragment. The first
 * onAttach wraps the host context, keeps the wrapper, and injects AIDrawHistorySearchFragment
 * through AIDrawHistorySearchFragmentEntryPoint. The stored wrapper blocks any repeat injection.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and ViewModels come from Hilt's
 * fragment factory when it is available.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIDrawHistorySearchFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Doubles as the injected flag. It is null until the first attach, and getContext returns it as
   * is.
   */
  private ContextWrapper componentContext;

  /**
   * Created lazily by double-checked locking. The volatile keyword ensures a thread skipping the
   * lock sees a complete manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Wraps the context and injects this fragment the first time it is attached.
  private void injectIfNeeded() {
    if (componentContext == null) {
      // Calls super.getContext because this class's getContext still returns the null wrapper at
      // this point.
      Context context = super.getContext();
      componentContext = new FragmentContextWrapper(context, this);
      AIDrawHistorySearchFragmentEntryPoint entryPoint = (AIDrawHistorySearchFragmentEntryPoint) generatedComponent();
                // The cast to the concrete subclass assumes only AIDrawHistorySearchFragment
                // extends this base.
                entryPoint.inject((AIDrawHistorySearchFragment)this);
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
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a fragment-aware wrapper so inflated views can reach this fragment's
    // component.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component used by Hilt to inject this Fragment.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
        // Stops a fragment that is already wrapped for one activity from being attached to
        // another, because injection would not rerun for the new host.
        Preconditions.checkState(
                wrappedContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
}
