/*
 * Connects ArticleResultFragment to Hilt's fragment component. On the first attach it wraps the
 * host context, creates the component and injects the subclass through
 * ArticleResultFragmentEntryPoint; once the wrapper is stored, later attaches skip injection. The
 * wrapped context is what getContext returns and what the layout inflater wraps, so inflated views
 * can reach the component. View models use Hilt's factory when it supplies one.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent;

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

public abstract class Hilt_ArticleResultFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null before the first attach and then kept as the sign that injection happened; this class
   * never resets it.
   */
  private ContextWrapper componentContext;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private void injectIfNeeded() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
      ((ArticleResultFragmentEntryPoint) generatedComponent()).injectArticleResultFragment((ArticleResultFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Detached fragments get null here, whatever wrapper a previous attach may have left behind.
    if (super.getContext() == null) {
        return null;
    }
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
      if (factory != null)
          return factory;
      return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both attach overloads call this; the second to run sees the wrapper already set and returns.
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock ensures only one manager is built when threads race; the
        // volatile field lets later calls skip locking.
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
    ContextWrapper wrapperContext = componentContext;
    // With no stored wrapper the check passes; otherwise the attaching activity must equal the one
    // the wrapper resolves to, or the check fails.
    Preconditions.checkState(
        wrapperContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

}
