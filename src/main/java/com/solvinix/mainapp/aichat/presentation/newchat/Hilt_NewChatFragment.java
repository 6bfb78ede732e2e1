/*
 * Attaches NewChatFragment to Hilt's fragment component and injects it once. Whichever onAttach
 * overload runs first wraps the host context in componentContext and injects through the
 * NewChatInjector entry point. Later overload calls see the field already set and skip injection.
 * The wrapped context is then what getContext returns and what the layout inflater uses.
 * ViewModels come from Hilt's fragment factory when one exists.
 */
package com.solvinix.mainapp.aichat.presentation.newchat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.solvinix.mainapp.aichat.presentation.img.AIModifyImgChatFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NewChatFragment extends AIModifyImgChatFragment implements GeneratedComponentManager<Object> {
  /**
   * Doubles as the "already injected" flag. It stays null until attach, so getContext returns null
   * before then.
   */
  private ContextWrapper componentContext;

  private final Object componentLock = new Object();

  /**
   * Written only inside the lock in generatedComponent; volatile makes the first unlocked read
   * reliable.
   */
  private volatile FragmentComponentManager componentManager;

  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((NewChatInjector) generatedComponent()).inject((NewChatFragment) this);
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
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the superclass factory only when Hilt returns none for this fragment.
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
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
    // The wrapper lets views inflated here find this fragment's component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Creates the component manager lazily and returns the Fragment's generated component.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check stops a thread that waited on the lock from replacing a manager that
        // another thread just built.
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

    final ContextWrapper wrapper = componentContext;
    // On a repeat attach, the stored wrapper's activity must be the same instance. Otherwise
    // checkState throws, since injection happened against the earlier host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    injectIfNeeded();
  }
}
