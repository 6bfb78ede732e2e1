/*
 * Base class that wires AIVideoMyListFragment into the dependency graph. Both onAttach overloads
 * call super first, then injectIfNeeded, which on the first attach wraps the host context and
 * injects through the fragment component that generatedComponent creates lazily. The wrapper stays
 * in componentContext and is what getContext returns, and the layout inflater is rewrapped the
 * same way, so fragment code sees wrapped contexts.
 */
package com.solvinix.mainapp.aivideo.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt 为 AIVideoMyListFragment 生成的基类：接入 Hilt 的组件注入与生命周期。
 */
public abstract class Hilt_AIVideoMyListFragment extends AIVideoBaseListFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach and never reset here; injectIfNeeded treats it as its done flag,
   * so injection happens once per instance.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private void injectIfNeeded() {
    // 首次附着时包装上下文并执行注入
    if (componentContext == null) {
      // Non-null here because both callers run this only after super.onAttach.
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      ((AIVideoMyListFragmentEntryPoint) generatedComponent()).inject((AIVideoMyListFragment) this);
    }
  }

  /**
   * Returns null while not attached, otherwise the same wrapper from the first onAttach on.
   */
  @Override
  public Context getContext() {
    // Attachment is judged on the host context, since componentContext stays set after detach.
    if (super.getContext() == null) {
      return null;
    }
    return componentContext;
  }

  /**
   * 优先使用 Hilt 提供的 ViewModel 工厂，没有时退回默认工厂。
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps a new inflater on each call, so views inflated through it get a context bound to this
    // fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * 为 AIVideoMyListFragment 提供单例 Hilt 组件，供依赖注入使用。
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

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A later attach must be to the activity found in the first wrapper, or checkState throws
    // IllegalStateException; a first attach passes because the wrapper is still null.
    Preconditions.checkState(
    		wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // After the first attach this does nothing, so calling it from both overloads injects only
    // once.
    injectIfNeeded();
  }
}
