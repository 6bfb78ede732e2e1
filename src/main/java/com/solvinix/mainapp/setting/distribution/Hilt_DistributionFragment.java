/*
 * Hilt base class for DistributionFragment, extending WebViewWithJSBridgeFragment. The first
 * attach wraps the host context and injects the fragment through DistributionFragmentInjector.
 * Afterwards getContext and the inflater expose that wrapper, and view models are built by Hilt's
 * fragment factory when it supplies one. generatedComponent lazily creates the component manager
 * this injection relies on, so injected fields are unset before onAttach.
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

import com.calnovio.sysapp.web.WebViewWithJSBridgeFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DistributionFragment extends WebViewWithJSBridgeFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper hiltContext;//Hilt的包装Context变量

  /**
   * Volatile so a thread taking the unlocked fast path in generatedComponent sees the manager only
   * after it is fully built.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Wraps the host context once and injects the fragment at that moment.
  private void initializeComponentContext(){
    if (hiltContext == null) {
      Context context = super.getContext();
      hiltContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
      ((DistributionFragmentInjector) generatedComponent()).inject((DistributionFragment)this);
    }
  }

  @Override
  public Context getContext(){
    if (super.getContext() == null) {
      return null;
    }
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    // Hilt's factory is preferred so view models with injected constructors can be created; when
    // it returns null, the superclass factory is used.
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    return factory != null ? factory:super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onAttach(Context context){
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper pairs the inflater's context with this fragment, so views inflated here can find
    // the fragment through their context.
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent(){
    if (componentManager == null){
      synchronized (componentLock){
        if (componentManager == null){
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
    // The first attach always passes because no wrapper exists yet; a later attach to a different
    // activity than the wrapper's makes checkState throw IllegalStateException.
    Preconditions.checkState(hiltContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
