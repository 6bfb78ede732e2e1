/*
 * Hilt base class for DistributionIntroduceFragment, built on BaseFragment. Attaching wraps the
 * host context once and injects the fragment through DistributionIntroduceFragmentInjector. Then
 * getContext and onGetLayoutInflater hand out that wrapper, and getDefaultViewModelProviderFactory
 * defers to Hilt's factory. The component used for injection comes from generatedComponent, which
 * builds its manager on first use, so nothing injected is available before onAttach.
 */
package com.solvinix.mainapp.setting.distribution;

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

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DistributionIntroduceFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper hiltContext;//Hilt的包装Context变量

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Lock for the one-time creation of componentManager; being private, it is taken only inside
   * generatedComponent.
   */
  private final Object componentLock = new Object();

  // Wraps the host context once and injects the fragment at that moment.
  private void initializeComponentContext(){
    if (hiltContext == null) {
      Context context = super.getContext();
      hiltContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
      ((DistributionIntroduceFragmentInjector) generatedComponent()).inject((DistributionIntroduceFragment)this);
    }
  }

  @Override
  public Context getContext(){
    // Checks the real host context, not hiltContext, so after detach this reports null even though
    // the wrapper is still held.
    if (super.getContext() == null) {
      return null;
    }
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    return factory != null ? factory:super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onAttach(Context context){
    super.onAttach(context);
    // Both onAttach overloads call this, and the null check inside makes any repeated call a
    // no-op, so injection runs only once per instance.
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent(){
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
  public void onAttach(Activity activity){
    super.onAttach(activity);
    ContextWrapper hiltContext = this.hiltContext;
    // A later attach must resolve to the same activity as the existing wrapper, or checkState
    // throws IllegalStateException; the first attach, with no wrapper yet, always passes.
    Preconditions.checkState(hiltContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
