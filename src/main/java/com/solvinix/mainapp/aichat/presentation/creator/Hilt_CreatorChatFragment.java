/*
 * Attaches CreatorChatFragment to Hilt's fragment component and injects it once. Whichever
 * onAttach overload runs first wraps the host context in componentContext and injects through
 * CreatorChatInjector. Later calls skip injection because the field is set. getContext and
 * onGetLayoutInflater then both expose wrappers bound to this fragment. ViewModel creation prefers
 * Hilt's fragment factory.
 */
package com.solvinix.mainapp.aichat.presentation.creator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.solvinix.mainapp.aichat.presentation.edit.AIChatEditFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CreatorChatFragment extends AIChatEditFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until first attach; non-null means inject has already been called.
   */
  private ContextWrapper componentContext;

  private final Object componentLock = new Object();

  /**
   * Volatile pairs with the double-checked creation in generatedComponent.
   */
  private volatile FragmentComponentManager componentManager;

  private void injectIfNeeded() {
    // Guards against a second inject when both onAttach overloads fire.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((CreatorChatInjector) generatedComponent()).inject((CreatorChatFragment) this);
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
    // The superclass factory is used only when Hilt supplies none.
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
    // Inflated views receive a wrapper whose context resolves to this fragment's component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Creates the component manager lazily and returns the Fragment's generated component.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that concurrent first calls create one manager, not two.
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
    // A reattach to the same activity passes. A different activity throws, because the fragment's
    // injected objects belong to its first host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    injectIfNeeded();
  }
}
