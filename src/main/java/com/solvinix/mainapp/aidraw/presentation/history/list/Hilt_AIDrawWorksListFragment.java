/*
 * Hilt base class for the works list fragment, built on AIDrawBaseWorkListFragment. The first
 * onAttach wraps the host context in a FragmentContextWrapper, stores it, and injects the subclass
 * through AIDrawWorksListFragmentEntryPoint. getContext and onGetLayoutInflater expose wrapped
 * contexts, and the fragment component comes from a lazily built manager.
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

public abstract class Hilt_AIDrawWorksListFragment extends AIDrawBaseWorkListFragment implements GeneratedComponentManager<Object> {

  /**
   * Null before the first attach, which is also when getContext returns null. Once set, it means
   * injection has run.
   */
  private ContextWrapper componentContext;

  /**
   * Double-checked under componentManagerLock. The volatile keyword makes the fast unlocked path
   * see only a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Wraps the context and injects this fragment the first time it is attached.
  private void injectIfNeeded() {
    if (componentContext == null) {
      // super.getContext is used because this class's getContext still returns the null wrapper
      // here.
      Context context = super.getContext();
      componentContext = new FragmentContextWrapper(context, this);
      AIDrawWorksListFragmentEntryPoint entryPoint = (AIDrawWorksListFragmentEntryPoint) generatedComponent();
                entryPoint.inject((AIDrawWorksListFragment)this);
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
    // Rewraps the inflater's context so layouts inflated here use the fragment-aware context.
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
        // Passes on a first attach or a reattach to the same activity. A different activity fails
        // the check, since the stored wrapper would block reinjection.
        Preconditions.checkState(
                wrappedContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // When both onAttach overloads fire, this later call finds the wrapper set and does nothing.
    injectIfNeeded();
  }
}
