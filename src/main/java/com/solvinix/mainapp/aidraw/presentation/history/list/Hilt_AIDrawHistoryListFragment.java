/*
 * Hilt base class for the history list fragment, generic in T and passing T to BaseListFragment.
 * The first onAttach wraps the host context, stores it, and injects AIDrawHistoryListFragment
 * through AIDrawHistoryListFragmentEntryPoint. Later attaches skip injection because the wrapper
 * is already set. getContext and onGetLayoutInflater both return wrapped contexts, and the
 * fragment component is created lazily under a lock.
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

public abstract class Hilt_AIDrawHistoryListFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Null before the first attach, so getContext returns null until then. Once set, it marks
   * injection as done.
   */
  private ContextWrapper componentContext;

  /**
   * Guarded by componentManagerLock in generatedComponent. Only the thread that finds it still
   * null inside the lock creates the manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Wraps the context and injects this fragment the first time it is attached.
  private void injectIfNeeded() {
    if (componentContext == null) {
      // Reads super.getContext because this class's getContext would still return the null wrapper
      // here.
      Context context = super.getContext();
      componentContext = new FragmentContextWrapper(context, this);
      AIDrawHistoryListFragmentEntryPoint entryPoint = (AIDrawHistoryListFragmentEntryPoint) generatedComponent();
                // The cast to the concrete subclass assumes only AIDrawHistoryListFragment extends
                // this base. Any other subclass would get a ClassCastException here.
                entryPoint.inject((AIDrawHistoryListFragment)this);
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
    // Wraps the inflater's context so that views inflated by this fragment get the fragment-aware
    // context.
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
        // Accepts a first attach or a reattach to the same activity. Example: wrapped for activity
        // A and now attached to B, findActivity returns A, which is not B, so checkState throws.
        Preconditions.checkState(
                wrappedContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
}
