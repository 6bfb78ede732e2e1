/*
 * Hilt base class for the favorite list fragment, on top of AIDrawBaseWorkListFragment. The first
 * onAttach wraps the host context, keeps the wrapper, and injects the subclass through
 * AIDrawFavoriteListFragmentEntryPoint. getContext and onGetLayoutInflater serve wrapped contexts
 * so inflated views see this fragment's bindings. ViewModels use Hilt's fragment factory when it
 * is non-null.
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

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIDrawFavoriteListFragment extends AIDrawBaseWorkListFragment implements GeneratedComponentManager<Object> {

  /**
   * Acts as both the wrapped context and the injection-done marker. It is null before attach, so
   * getContext returns null then.
   */
  private ContextWrapper componentContext;

  /**
   * Built at most once through double-checked locking on componentManagerLock. The volatile
   * keyword keeps the unlocked read from seeing a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Wraps the context and injects this fragment the first time it is attached.
  private void injectIfNeeded() {
    if (componentContext == null) {
      // Uses super.getContext, since this class's getContext would return the still-null wrapper.
      Context context = super.getContext();
      componentContext = new FragmentContextWrapper(context, this);
      AIDrawFavoriteListFragmentEntryPoint entryPoint = (AIDrawFavoriteListFragmentEntryPoint) generatedComponent();
                entryPoint.inject((AIDrawFavoriteListFragment)this);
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
    // The inflater is rebuilt around a wrapper so that inflation uses the fragment-aware context
    // rather than the raw host one.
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
        // Fails only if the fragment was already wrapped for one activity and is now attached to
        // another. Injection would not repeat, so the old activity's bindings would persist.
        Preconditions.checkState(
                wrappedContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
}
