/*
 * Hooks AddAssistantFragment into a Hilt fragment component. The first attach wraps the host
 * context in a FragmentContextWrapper and injects fields through AddAssistantFragmentEntryPoint.
 * From then on getContext returns that wrapper, the layout inflater is built on it, and the
 * default ViewModel factory comes from Hilt when available. The state shared across calls is the
 * lazily created component manager and contextWrapper, which also serves as the injected flag.
 */
package com.solvinix.mainapp.home.presentation.assistant;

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

public abstract class Hilt_AddAssistantFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Checked again inside the lock so two racing threads cannot each create a manager; volatile
    // makes the write visible to other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Wraps the context and injects the Fragment on the first attach.
   */
  private void inject() {
    // This guard keeps injection to a single run even though both onAttach overloads call inject.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
      ((AddAssistantFragmentEntryPoint) generatedComponent()).injectAddAssistantFragment(((AddAssistantFragment) this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before inject so the check compares against the first attach's activity; on the first
    // attach it is null and the check passes.
    ContextWrapper wrappedContext = contextWrapper;
    Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public Context getContext() {
    // Before the first attach this is null.
    if (super.getContext() == null) {
        return null;
    }
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory hiltFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    if (hiltFactory != null) {
      return hiltFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
