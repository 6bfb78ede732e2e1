/*
 * Base class for CustomerServiceFragment that ties it to Hilt. On attach it wraps the host context
 * and injects the fragment through CustomerServiceFragmentInjector. After that, getContext and the
 * layout inflater hand out the wrapped context, and view models come from Hilt's fragment factory
 * when one exists. Injection happens only inside initializeComponentContext, so injected fields
 * stay unset until the first onAttach.
 */
package com.solvinix.mainapp.setting.customerservice;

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

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CustomerServiceFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach and never replaced afterwards, which is what lets the Activity
   * overload of onAttach compare a later attach against it.
   */
  private ContextWrapper hiltContext;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Wraps the host context once and injects the fragment at that moment.
  private void initializeComponentContext() {
    if (hiltContext == null) {
      Context context = super.getContext();
      hiltContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
      ((CustomerServiceFragmentInjector) generatedComponent()).inject((CustomerServiceFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null instead of the leftover wrapper; while attached, callers
    // get the wrapper, not the raw host context.
    if (super.getContext() == null) {
        return null;
    }
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager is set, and the
    // inner one stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper hiltContext = this.hiltContext;
    // A repeat attach passes only if the existing wrapper resolves to the same activity; otherwise
    // checkState throws IllegalStateException.
    Preconditions.checkState(hiltContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
