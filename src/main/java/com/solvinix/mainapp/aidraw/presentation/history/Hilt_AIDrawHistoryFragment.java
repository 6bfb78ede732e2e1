/*
 * Hilt base class for the history fragment. On either onAttach overload, injectIfNeeded wraps the
 * host context in a FragmentContextWrapper, stores it, and injects the concrete subclass through
 * AIDrawHistoryFragmentEntryPoint, once per instance. getContext and onGetLayoutInflater then
 * expose fragment-aware contexts, so views inflated here resolve Hilt bindings against this
 * fragment. The fragment component is built lazily under componentManagerLock.
 */
package com.solvinix.mainapp.aidraw.presentation.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.android.base.app.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIDrawHistoryFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  /**
   * Null until the first attach. It doubles as the "already injected" flag, and because getContext
   * returns it, getContext yields null before attach.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Wraps the context and injects this fragment the first time it is attached.
  private void injectIfNeeded() {
    if (componentContext == null) {
      // super.getContext is read here because this class's getContext still returns the null
      // wrapper at this point.
      Context context = super.getContext();
      componentContext = new FragmentContextWrapper(context, this);
      AIDrawHistoryFragmentEntryPoint entryPoint = (AIDrawHistoryFragmentEntryPoint) generatedComponent();
                entryPoint.inject((AIDrawHistoryFragment)this);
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
    // The inflater's context is wrapped too, so every layout this fragment inflates carries the
    // fragment-aware context.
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
        // Only a first attach, or a repeat attach to the same activity, may pass. Once
        // componentContext is set, injection never reruns. Example: attached to activity A and
        // later to B, findActivity returns A, which is not B, so checkState fails.
        Preconditions.checkState(
                wrappedContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // When both onAttach overloads run, the second call finds componentContext set and injects
    // nothing.
    injectIfNeeded();
  }
}
