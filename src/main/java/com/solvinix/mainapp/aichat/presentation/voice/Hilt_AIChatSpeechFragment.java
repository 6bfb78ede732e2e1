/*
 * Base fragment that injects AIChatSpeechFragment. The first attach wraps the host context, casts
 * the lazily built component to AIChatSpeechInjector and injects the fragment. After that,
 * getContext and the layout inflater both hand out wrapped contexts, so callers and inflated views
 * see the wrapper, and getContext stays null until onAttach has run.
 */
package com.solvinix.mainapp.aichat.presentation.voice;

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

public abstract class Hilt_AIChatSpeechFragment extends BaseFragment
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in generatedComponent() sees a fully built manager that another thread has
   * published.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns Hilt's default {@link ViewModelProvider.Factory} for this fragment when one is
   * available, otherwise the one from the superclass.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Returns the wrapper rather than the host context, or null while the fragment is not attached.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    return componentContext;
  }

  // Creates the wrapped context and injects this fragment the first time it is attached.
  private void injectIfNecessary() {
    if (componentContext == null) {
      // Reads super.getContext() because this class's getContext() is still null here. Setting the
      // field before inject also marks injection as done, so later attaches skip it.
      componentContext =
          new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((AIChatSpeechInjector) generatedComponent()).inject(((AIChatSpeechFragment) this));
    }
  }

  /**
   * Injects the fragment when it is attached.
   *
   * @param context context to inject the fragment with
   */
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  /**
   * Wraps the inflater so that views inflated by this fragment use the wrapped context.
   *
   * @param savedInstanceState A {@code Bundle} that may be a saved state.
   * @return the wrapped inflater of the fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking creates the manager at most once, and every call then delegates to
    // its generatedComponent().
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    ContextWrapper wrapper = componentContext;
    // The first attach always passes because the wrapper is still null; a later one passes only if
    // FragmentComponentManager.findActivity(wrapper) returns this same activity.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
