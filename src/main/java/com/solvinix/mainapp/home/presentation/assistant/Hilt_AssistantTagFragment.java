/*
 * Hooks AssistantTagFragment, built on BaseTagFragment, into a Hilt fragment component. The first
 * attach wraps the host context and injects fields through AssistantTagFragmentEntryPoint.
 * Afterwards getContext returns the wrapper, inflated views are built on it, and ViewModels come
 * from the Hilt factory unless none is supplied. The component manager, created once on demand,
 * and contextWrapper, whose non-null value marks injection as done, are shared by all these
 * methods.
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

import dagger.hilt.internal.Preconditions;
import com.solvinix.mainapp.home.presentation.BaseTagFragment;

public abstract class Hilt_AssistantTagFragment extends BaseTagFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once a manager exists, and the
    // re-check inside stops a second one being made.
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
    if (contextWrapper == null) {
      // super.getContext is used because this class's own getContext returns the wrapper, which is
      // still null here.
      Context context = super.getContext();
      contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
      ((AssistantTagFragmentEntryPoint) generatedComponent()).injectAssistantTagFragment(((AssistantTagFragment) this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet, and otherwise only if the new
    // activity matches the wrapped one.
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
    if (super.getContext() == null) {
        return null;
    }
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory hiltFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    // Hilt's factory wins when present.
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
