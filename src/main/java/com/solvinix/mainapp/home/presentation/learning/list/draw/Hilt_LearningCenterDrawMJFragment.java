/*
 * Wires Hilt member injection into the drawing list fragment built on
 * LearningCenterBaseListFragment. On the first attach it wraps the context and injects through
 * LearningCenterDrawMjEntryPoint, using a lazily built component manager. After that, getContext,
 * layout inflation and the default ViewModel factory all go through Hilt.
 */
package com.solvinix.mainapp.home.presentation.learning.list.draw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.solvinix.mainapp.home.presentation.learning.list.LearningCenterBaseListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_LearningCenterDrawMJFragment extends LearningCenterBaseListFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach, so it also records whether injection has already run.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Reads super.getContext() because this class's getContext still returns null here; setting the
   * field before inject makes every later call a no-op.
   */
  private void injectIfNecessary() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((LearningCenterDrawMjEntryPoint) generatedComponent())
          .inject((LearningCenterDrawMJFragment) this);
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
    // Prefers Hilt's fragment factory so injected ViewModels resolve, and falls back to the
    // superclass factory only when that lookup returns null.
    ViewModelProvider.Factory defaultFactory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    } else {
      return super.getDefaultViewModelProviderFactory();
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context with this fragment so that views inflated here can reach the
    // fragment's component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field lets this unlocked read see a fully built manager, and the lock stops two
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Holds on the first attach, or when the activity is the one the existing wrapper was built
    // on; any other activity fails it.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
