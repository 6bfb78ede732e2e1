/*
 * Hooks ApplyFragment into a Hilt fragment component. On the first attach the host context is
 * wrapped and fields are injected via ApplyFragmentEntryPoint. After that, getContext and inflated
 * views see the wrapped context, and ViewModels come from the Hilt factory when one exists. The
 * lazily built component manager and the contextWrapper field, which is set only once injection
 * has run, are the state these methods share.
 */
package com.solvinix.mainapp.home.presentation.apply;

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

public abstract class Hilt_ApplyFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Double-checked locking on the volatile field ensures only one FragmentComponentManager is
   * built even if threads race.
   */
  @Override
  public final Object generatedComponent() {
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
    // Runs once: either onAttach overload may call this, and a set contextWrapper turns later
    // calls into no-ops.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
      ((ApplyFragmentEntryPoint) generatedComponent()).injectApplyFragment(((ApplyFragment) this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A reattach must resolve to the same activity as the first one, otherwise checkState fails.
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
    // Null until inject has run.
    if (super.getContext() == null) {
        return null;
    }
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory hiltFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the base factory when Hilt supplies none for this fragment.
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
